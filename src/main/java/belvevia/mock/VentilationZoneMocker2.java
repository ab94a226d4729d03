/*
 * Gives a second ventilation zone new status, alarms and information on each updateDevice call,
 * with current level 3, number 456 and status 1, whatever the active flag.
 */
package belvevia.mock;

import art.library.model.devices.tunnel.ventilationzone.VentilationZone;
import art.library.model.devices.tunnel.ventilationzone.VentilationZoneAlarms;
import art.library.model.devices.tunnel.ventilationzone.VentilationZoneInformation;
import art.library.model.devices.tunnel.ventilationzone.VentilationZoneStatus;

public class VentilationZoneMocker2 extends DeviceMocker {
    public VentilationZoneMocker2() {
        super(new VentilationZone("Mocker_VentilationZone2"));
    }

    @Override
    public VentilationZoneMocker2 getMocker() {
        return this;
    }

    @Override
    public void updateDevice(boolean active) {
        VentilationZone ventilationZone = (VentilationZone) this.device;
        // The new status is assigned first, so the getDeviceStatus write below and the status
        // assignment at the end both act on this object instead of an earlier one.
        ventilationZone.status = new VentilationZoneStatus();
        ventilationZone.alarms = new VentilationZoneAlarms();
        ventilationZone.information = new VentilationZoneInformation();
        ventilationZone.getDeviceStatus().currentLevel = 3;
        ventilationZone.information.number = 456;
        ventilationZone.status.status = 1;
        active = !active;
    }
}
