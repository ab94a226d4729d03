/*
 * Builds a general variable-message sign in a fixed demo state on each updateDevice call. It sets
 * the name "Demo" and status 3, clears the offline alarm, raises the ventilation-failure alarm and
 * adds one status message. The message's board document holds four text objects, "58" to "61" in
 * that order, each with a black background and green foreground stored as RGB integers. Status is
 * rebuilt as a VmsGeneralStatus first, so the cast used to attach the message list succeeds.
 */
package belvevia.mock;

import art.library.model.devices.vms.general.VmsGeneral;
import art.library.model.devices.vms.general.VmsGeneralAlarms;
import art.library.model.devices.vms.general.VmsGeneralInformation;
import art.library.model.devices.vms.general.VmsGeneralStatus;
import art.library.model.devices.vms.general.status.VmsGeneralStatusMessage;
import art.library.vmsboard.BoardDocument;
import art.library.vmsboard.BoardText;

import java.awt.Color;
import java.util.ArrayList;

public class VmsGeneralMocker extends DeviceMocker {
    public VmsGeneralMocker() {
        super(new VmsGeneral("parking"));
    }

    @Override
    public VmsGeneralMocker getMocker() {
        return this;
    }

    @Override
    public void updateDevice(boolean active) {
        VmsGeneral vms = (VmsGeneral) this.device;
        vms.status = new VmsGeneralStatus();
        vms.alarms = new VmsGeneralAlarms();

        vms.information = new VmsGeneralInformation();
        vms.information.name = "Demo";

        vms.status.status = 3;

        vms.setAlarm("alarm_offline", false);
        vms.setAlarm("alarm_ventilation_failure", true);

        // The message and its document list are fully built before the message is attached, so the
        // status list ends up with exactly one entry holding four texts.
        VmsGeneralStatusMessage lmessage = new VmsGeneralStatusMessage();

        lmessage.document = new BoardDocument();
        lmessage.document.lobject = new ArrayList<>();
        BoardText text1 = new BoardText();
        text1.setText("58");
        // getRGB returns a packed ARGB int that includes full alpha, so even black gives a
        // non-zero value.
        text1.colorBackground = Color.black.getRGB();
        text1.colorForeground =Color.green.getRGB();
        lmessage.document.lobject.add(text1);
        BoardText text2 = new BoardText();
        text2.setText("59");
        text2.colorBackground = Color.black.getRGB();
        text2.colorForeground =Color.green.getRGB();
        lmessage.document.lobject.add(text2);
        BoardText text3 = new BoardText();
        text3.setText("60");
        text3.colorBackground = Color.black.getRGB();
        text3.colorForeground =Color.green.getRGB();
        lmessage.document.lobject.add(text3);
        BoardText text4 = new BoardText();
        text4.setText("61");
        text4.colorBackground = Color.black.getRGB();
        text4.colorForeground =Color.green.getRGB();
        lmessage.document.lobject.add(text4);
        
        ((VmsGeneralStatus) vms.status).lmessage = new ArrayList<>();
        ((VmsGeneralStatus) vms.status).lmessage.add(lmessage);
    }
}
