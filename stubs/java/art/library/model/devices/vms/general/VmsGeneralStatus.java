// Stand-in for the maker's library class art.library.model.devices.vms.general.VmsGeneralStatus: the status of the VmsGeneral device.
package art.library.model.devices.vms.general;

import art.library.model.devices.DeviceStatus;
import art.library.model.devices.vms.general.status.VmsGeneralStatusMessage;

public class VmsGeneralStatus extends DeviceStatus {
    public java.util.List<VmsGeneralStatusMessage> lmessage;
}
