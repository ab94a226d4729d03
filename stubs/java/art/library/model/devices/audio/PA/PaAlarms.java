// Stand-in for the maker's library class art.library.model.devices.audio.PA.PaAlarms: the alarms of the Pa device.
package art.library.model.devices.audio.PA;

import art.library.model.devices.DeviceAlarms;

public class PaAlarms extends DeviceAlarms {}
