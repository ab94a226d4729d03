// Stand-in for the maker's library class art.library.model.devices.ticketmachine.TicketMachineStatus: the status of the TicketMachine device.
package art.library.model.devices.ticketmachine;

import art.library.model.devices.DeviceStatus;

public class TicketMachineStatus extends DeviceStatus {
    public int hardware;
    public int paper;
    public int printer;
}
