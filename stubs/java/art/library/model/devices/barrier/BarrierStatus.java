// Stand-in for the maker's library class art.library.model.devices.barrier.BarrierStatus: the status of the Barrier device.
package art.library.model.devices.barrier;

import art.library.model.devices.DeviceStatus;
import art.library.model.devices.barrier.status.BarrierStatusITC;

public class BarrierStatus extends DeviceStatus {
    public BarrierStatusITC itc;
}
