// Stand-in for the maker's library class art.library.model.devices.ticketmachine.TicketMachine: the TicketMachine device.
package art.library.model.devices.ticketmachine;

import art.library.model.devices.Device;

public class TicketMachine extends Device {
    public TicketMachine(String identifier) {
        super(identifier);
    }

    public TicketMachineStatus getDeviceStatus() {
        return (TicketMachineStatus) status;
    }
}
