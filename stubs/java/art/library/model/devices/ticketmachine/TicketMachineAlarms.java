// Stand-in for the maker's library class art.library.model.devices.ticketmachine.TicketMachineAlarms: the alarms of the TicketMachine device.
package art.library.model.devices.ticketmachine;

import art.library.model.devices.DeviceAlarms;

public class TicketMachineAlarms extends DeviceAlarms {
    public boolean alarm_invalid;
    public boolean alarm_closing;
    public boolean alarm_opening;
}
