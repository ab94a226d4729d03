// Stand-in for the maker's library class art.library.model.devices.tunnel.jetfan.JetFanAlarms: the alarms of the JetFan device.
package art.library.model.devices.tunnel.jetfan;

import art.library.model.devices.DeviceAlarms;

public class JetFanAlarms extends DeviceAlarms {}
