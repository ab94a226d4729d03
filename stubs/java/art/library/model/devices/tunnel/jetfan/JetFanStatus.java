// Stand-in for the maker's library class art.library.model.devices.tunnel.jetfan.JetFanStatus: the status of the JetFan device.
package art.library.model.devices.tunnel.jetfan;

import art.library.model.devices.DeviceStatus;

public class JetFanStatus extends DeviceStatus {}
