// Stand-in for the maker's library class art.library.model.devices.tunnel.ventilationzone.VentilationZoneInformation: the information of the VentilationZone device.
package art.library.model.devices.tunnel.ventilationzone;

import art.library.model.devices.DeviceInformation;

public class VentilationZoneInformation extends DeviceInformation {}
