/*
 * Puts a tunnel ventilation zone in forced mode on each updateDevice call, with current level
 * -240, forced level 150 and calculated level 120, whatever the active flag.
 */
package belvevia.mock;

import art.library.model.devices.tunnel.ventilationzone.VentilationZone;
import art.library.model.devices.tunnel.ventilationzone.VentilationZoneStatus;

public class VentilationZoneMocker extends DeviceMocker {

    public VentilationZoneMocker() {
        super(new VentilationZone("Mocker_VentilationZone"));
    }

    @Override
    public VentilationZoneMocker getMocker() {
        return this;
    }

    @Override
    public void updateDevice(boolean active) {
        // Unlike the other mockers, this one does not replace the status. The writes go to
        // whatever status object the device already holds, and any field not set below keeps its
        // earlier value.
        VentilationZone vZone = (VentilationZone) this.device;
        vZone.getDeviceStatus().mode = VentilationZoneStatus.VENTILATION_ZONE_MODE_FORCED;
        vZone.getDeviceStatus().currentLevel = -240;
        vZone.getDeviceStatus().forcedLevel = 150;
        vZone.getDeviceStatus().calculatedLevel = 120;
    }
}
