/*
 * Gives a second jet fan, named differently from the first mocker's, new status, alarms and
 * information on each updateDevice call. It uses a fixed number and status value whatever the
 * active flag.
 */
package belvevia.mock;

import art.library.model.devices.tunnel.jetfan.JetFan;
import art.library.model.devices.tunnel.jetfan.JetFanAlarms;
import art.library.model.devices.tunnel.jetfan.JetFanInformation;
import art.library.model.devices.tunnel.jetfan.JetFanStatus;

public class JetFanMocker2 extends DeviceMocker {
    public JetFanMocker2() {
        super(new JetFan("Mocker_JetFan2"));
    }

    @Override
    public JetFanMocker2 getMocker() {
        return this;
    }

    @Override
    public void updateDevice(boolean active) {
        JetFan jetFan = (JetFan) this.device;
        jetFan.status = new JetFanStatus();
        jetFan.alarms = new JetFanAlarms();
        // A new information object is assigned before its number is written, so each call starts
        // from a default object with only number set to 456.
        jetFan.information = new JetFanInformation();
        jetFan.information.number = 456;
        jetFan.status.status = 1;
        active = !active;
    }
}
