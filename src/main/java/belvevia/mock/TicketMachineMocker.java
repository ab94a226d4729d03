/*
 * Rebuilds a ticket machine's status, alarms and realtime data on each updateDevice call and sets
 * four named alarms to false. Hardware, paper and printer are set to 1 when active is true and to
 * 2 when it is false.
 */
package belvevia.mock;

import art.library.model.devices.ticketmachine.TicketMachine;
import art.library.model.devices.ticketmachine.TicketMachineAlarms;
import art.library.model.devices.ticketmachine.TicketMachineRealtime;
import art.library.model.devices.ticketmachine.TicketMachineStatus;

public class TicketMachineMocker extends DeviceMocker {
    public TicketMachineMocker() {
        super(new TicketMachine("ticket"));
    }

    @Override
    public TicketMachineMocker getMocker() {
        return this;
    }

    @Override
    public void updateDevice(boolean active) {
        TicketMachine ticketMachine = (TicketMachine) this.device;
        ticketMachine.status = new TicketMachineStatus();
        ticketMachine.alarms = new TicketMachineAlarms();

        ticketMachine.setAlarm("alarm_offline", false);
        ticketMachine.setAlarm("alarm_invalid", false);
        ticketMachine.setAlarm("alarm_closing", false);
        ticketMachine.setAlarm("alarm_opening", false);

        ticketMachine.realtime = new TicketMachineRealtime();
        // These writes go to the status returned by getDeviceStatus. Status was replaced with a
        // new TicketMachineStatus at the start of the method, so each call overwrites all three
        // fields on that new object.
        if (active) {
            ticketMachine.getDeviceStatus().hardware = 1;
            ticketMachine.getDeviceStatus().paper = 1;
            ticketMachine.getDeviceStatus().printer = 1;
        } else {
            ticketMachine.getDeviceStatus().hardware = 2;
            ticketMachine.getDeviceStatus().paper = 2;
            ticketMachine.getDeviceStatus().printer = 2;
        }
        active = !active;
    }
}
