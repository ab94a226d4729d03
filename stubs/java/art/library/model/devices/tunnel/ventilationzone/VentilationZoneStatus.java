// Stand-in for the maker's library class art.library.model.devices.tunnel.ventilationzone.VentilationZoneStatus: the status of the VentilationZone device.
package art.library.model.devices.tunnel.ventilationzone;

import art.library.model.devices.DeviceStatus;

public class VentilationZoneStatus extends DeviceStatus {
    public static final int VENTILATION_ZONE_MODE_FORCED = 2;

    public int mode;
    public int currentLevel;
    public int forcedLevel;
    public int calculatedLevel;
}
