// Stand-in for the maker's library class art.library.model.devices.sos.SosInformation: the information of the Sos device.
package art.library.model.devices.sos;

import art.library.model.devices.DeviceInformation;

public class SosInformation extends DeviceInformation {}
