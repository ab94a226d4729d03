/*
 * Drives a rotating panel's commands object instead of its device state. Each updateDevice call
 * steps the face number and sets light, test, interval and hour-of-day to one of two fixed sets
 * chosen by active.
 */
package belvevia.mock;

import art.library.model.devices.vms.rotapanel.VmsRotapanel;
import art.library.model.devices.vms.rotapanel.VmsRotapanelCommands;

public class VmsRotaPanelActionsMocker extends DeviceMocker {
    
    public VmsRotaPanelActionsMocker() {
        super(new VmsRotapanel("rotapanel"), new VmsRotapanelCommands());
    }

    @Override
    public VmsRotaPanelActionsMocker getMocker() {
        return this;
    }

    @Override
    public void updateDevice(boolean active) {
        VmsRotapanelCommands vmsRotapanelCommands = (VmsRotapanelCommands) this.commands;
        // Face cycles through 0, 1, 2, 3 and back to 0: from 3 the increment gives 4, which the
        // check resets to 0. The value persists between calls because the commands object is never
        // replaced.
        vmsRotapanelCommands.face ++;
        if (vmsRotapanelCommands.face > 3)
            vmsRotapanelCommands.face = 0;
        // When active is true, light and test are 0, interval is -1 and hourOfDay is 0. When it is
        // false, light and test are 1, interval is 0 and hourOfDay is -2.
        if (active) {
            vmsRotapanelCommands.light = 0;
            vmsRotapanelCommands.test = 0;
            vmsRotapanelCommands.interval = -1;
            vmsRotapanelCommands.hourOfDay = 0;
        } else {
            vmsRotapanelCommands.light = 1;
            vmsRotapanelCommands.test = 1;
            vmsRotapanelCommands.interval = 0;
            vmsRotapanelCommands.hourOfDay = -2;
        }
        active = !active;
    }
}
