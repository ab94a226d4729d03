// Stand-in for the maker's library class art.library.model.devices.vms.rotapanel.VmsRotapanel: the VmsRotapanel device.
package art.library.model.devices.vms.rotapanel;

import art.library.model.devices.Device;

public class VmsRotapanel extends Device {
    public VmsRotapanel(String identifier) {
        super(identifier);
    }

    public VmsRotapanelStatus getDeviceStatus() {
        return (VmsRotapanelStatus) status;
    }
}
