// Stand-in for the maker's library class art.library.model.devices.vms.general.VmsGeneralInformation: the information of the VmsGeneral device.
package art.library.model.devices.vms.general;

import art.library.model.devices.DeviceInformation;

public class VmsGeneralInformation extends DeviceInformation {}
