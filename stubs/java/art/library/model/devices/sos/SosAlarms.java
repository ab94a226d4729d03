// Stand-in for the maker's library class art.library.model.devices.sos.SosAlarms: the alarms of the Sos device.
package art.library.model.devices.sos;

import art.library.model.devices.DeviceAlarms;

public class SosAlarms extends DeviceAlarms {}
