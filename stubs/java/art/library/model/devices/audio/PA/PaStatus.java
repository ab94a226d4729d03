// Stand-in for the maker's library class art.library.model.devices.audio.PA.PaStatus: the status of the Pa device.
package art.library.model.devices.audio.PA;

import art.library.model.devices.DeviceStatus;

public class PaStatus extends DeviceStatus {}
