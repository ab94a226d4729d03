// Stand-in for the maker's library class art.library.model.devices.barrier.Barrier: the Barrier device.
package art.library.model.devices.barrier;

import art.library.model.devices.Device;

public class Barrier extends Device {
    public Barrier(String identifier) {
        super(identifier);
    }

    public BarrierStatus getDeviceStatus() {
        return (BarrierStatus) status;
    }

    public BarrierRealtime getDeviceRealtime() {
        return (BarrierRealtime) realtime;
    }
}
