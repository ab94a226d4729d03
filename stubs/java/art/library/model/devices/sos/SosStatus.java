// Stand-in for the maker's library class art.library.model.devices.sos.SosStatus: the status of the Sos device.
package art.library.model.devices.sos;

import art.library.model.devices.DeviceStatus;

public class SosStatus extends DeviceStatus {}
