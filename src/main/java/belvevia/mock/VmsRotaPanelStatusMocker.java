/*
 * Rebuilds a rotating panel's status and alarms on each updateDevice call and steps a face counter
 * held by the mocker. Light, manual-control, test and rotation-interval values are chosen by the
 * active flag.
 */
package belvevia.mock;

import art.library.model.devices.vms.rotapanel.VmsRotapanel;
import art.library.model.devices.vms.rotapanel.VmsRotapanelAlarms;
import art.library.model.devices.vms.rotapanel.VmsRotapanelStatus;

public class VmsRotaPanelStatusMocker extends DeviceMocker {

    /**
     * Kept on the mocker, not on the status, because the status is replaced on every call. It
     * starts at 0, so the first call reports face 1 and the fourth wraps to 0.
     */
    int face = 0;

    public VmsRotaPanelStatusMocker() {
        super(new VmsRotapanel("rotapanel"));
    }

    @Override
    public VmsRotaPanelStatusMocker getMocker() {
        return this;
    }

    @Override
    public void updateDevice(boolean active) {
        VmsRotapanel vmsRotapanel = (VmsRotapanel) this.device;
        vmsRotapanel.status = new VmsRotapanelStatus();
        vmsRotapanel.alarms = new VmsRotapanelAlarms();
        
        face ++;
        if (face > 3)
            face = 0;
        vmsRotapanel.getDeviceStatus().face = face;
        // Only the active branch raises alarm_offline. The inactive branch leaves the new alarms
        // object as constructed. Rotation interval is 15 when active and 0 otherwise.
        if (active) {
            vmsRotapanel.setAlarm("alarm_offline", true);
            vmsRotapanel.getDeviceStatus().lightActive = true;
            vmsRotapanel.getDeviceStatus().manualControlActive = true;
            vmsRotapanel.getDeviceStatus().turnTestActive = true;
            vmsRotapanel.getDeviceStatus().rotationInterval = 15;
        } else {
            vmsRotapanel.getDeviceStatus().lightActive = false;
            vmsRotapanel.getDeviceStatus().manualControlActive = false;
            vmsRotapanel.getDeviceStatus().turnTestActive = false;
            vmsRotapanel.getDeviceStatus().rotationInterval = 0;
        }
        active = !active;
    }
}
