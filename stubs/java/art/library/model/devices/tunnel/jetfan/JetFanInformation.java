// Stand-in for the maker's library class art.library.model.devices.tunnel.jetfan.JetFanInformation: the information of the JetFan device.
package art.library.model.devices.tunnel.jetfan;

import art.library.model.devices.DeviceInformation;

public class JetFanInformation extends DeviceInformation {}
