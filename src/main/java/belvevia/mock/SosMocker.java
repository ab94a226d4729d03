/*
 * Rebuilds an SOS device's status, alarms and information on each updateDevice call, with alarm
 * severity 5 and status 3, whatever the active flag.
 */
package belvevia.mock;

import art.library.model.devices.sos.Sos;
import art.library.model.devices.sos.SosAlarms;
import art.library.model.devices.sos.SosInformation;
import art.library.model.devices.sos.SosStatus;

public class SosMocker extends DeviceMocker {
    public SosMocker() {
        super(new Sos("Mocker_Sos2"));
    }

    @Override
    public SosMocker getMocker() {
        return this;
    }

    @Override
    public void updateDevice(boolean active) {
        Sos sos = (Sos) this.device;
        sos.status = new SosStatus();
        sos.alarms = new SosAlarms();
        sos.information = new SosInformation();

        // The severity field takes a long, hence the 5L literal.
        sos.alarms.severity = 5L;
        sos.status.status = 3;
        active = !active;
    }
}
