/*
 * Rebuilds a public-address device's status, alarms and realtime data on each updateDevice call
 * with fixed values: live speech status 2, a two-entry message list and status 1.
 */
package belvevia.mock;

import art.library.model.devices.audio.PA.Pa;
import art.library.model.devices.audio.PA.PaAlarms;
import art.library.model.devices.audio.PA.PaRealtime;
import art.library.model.devices.audio.PA.PaStatus;
import art.library.model.devices.audio.PA.realtime.PaRealtimeMessage;

import java.util.Arrays;

public class PaMocker extends DeviceMocker {
    public PaMocker() {
        super(new Pa("Mocker_Pa"));
    }

    @Override
    public PaMocker getMocker() {
        return this;
    }

    @Override
    public void updateDevice(boolean active) {
        Pa pa = (Pa) this.device;
        pa.status = new PaStatus();
        pa.alarms = new PaAlarms();
        pa.realtime = new PaRealtime();
        pa.getDeviceRealtime().liveSpeechStatus = 2;
        // Arrays.asList returns a fixed-size list, so adding to or removing from lmessage later
        // throws UnsupportedOperationException. Both entries are default-constructed.
        pa.getDeviceRealtime().lmessage = Arrays.asList(new PaRealtimeMessage(), new PaRealtimeMessage());
        pa.status.status = 1;
    }
}
