// Stand-in for the maker's library class art.library.model.devices.tunnel.ventilationzone.VentilationZoneAlarms: the alarms of the VentilationZone device.
package art.library.model.devices.tunnel.ventilationzone;

import art.library.model.devices.DeviceAlarms;

public class VentilationZoneAlarms extends DeviceAlarms {}
