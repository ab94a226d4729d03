// Stand-in for the maker's library class art.library.model.devices.tunnel.ventilationzone.VentilationZone: the VentilationZone device.
package art.library.model.devices.tunnel.ventilationzone;

import art.library.model.devices.Device;

public class VentilationZone extends Device {
    public VentilationZone(String identifier) {
        super(identifier);
        status = new VentilationZoneStatus();
    }

    public VentilationZoneStatus getDeviceStatus() {
        return (VentilationZoneStatus) status;
    }
}
