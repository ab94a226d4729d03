/*
 * Resets a jet fan's status and alarms on each updateDevice call, and raises its offline alarm
 * only when active is true.
 */
package belvevia.mock;

import art.library.model.devices.tunnel.jetfan.JetFan;
import art.library.model.devices.tunnel.jetfan.JetFanAlarms;
import art.library.model.devices.tunnel.jetfan.JetFanStatus;

public class JetFanMocker extends DeviceMocker {
    public JetFanMocker() {
        super(new JetFan("Mocker_JetFan"));
    }

    @Override
    public JetFanMocker getMocker() {
        return this;
    }

    @Override
    public void updateDevice(boolean active) {
        JetFan jetFan = (JetFan) this.device;
        jetFan.status = new JetFanStatus();
        jetFan.alarms = new JetFanAlarms();
        // When active is false, the new alarms object is left as constructed and this method sets
        // no alarm.
        if (active)
            jetFan.setAlarm("alarm_offline", true);
        active = !active;
    }
}
