// Stand-in for the maker's library class art.library.model.devices.ticketmachine.TicketMachineRealtime: the realtime of the TicketMachine device.
package art.library.model.devices.ticketmachine;

import art.library.model.devices.DeviceRealtime;

public class TicketMachineRealtime extends DeviceRealtime {}
