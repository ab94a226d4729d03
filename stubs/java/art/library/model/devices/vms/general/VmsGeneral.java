// Stand-in for the maker's library class art.library.model.devices.vms.general.VmsGeneral: the VmsGeneral device.
package art.library.model.devices.vms.general;

import art.library.model.devices.Device;

public class VmsGeneral extends Device {
    public VmsGeneral(String identifier) {
        super(identifier);
    }
}
