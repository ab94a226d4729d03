// Stand-in for the maker's library class art.library.model.devices.barrier.BarrierRealtime: the realtime of the Barrier device.
package art.library.model.devices.barrier;

import art.library.model.devices.DeviceRealtime;
import art.library.model.devices.barrier.realtime.BarrierRealtimeITC;

public class BarrierRealtime extends DeviceRealtime {
    public BarrierRealtimeITC itc;
}
