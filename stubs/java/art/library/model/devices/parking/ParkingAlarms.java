// Stand-in for the maker's library class art.library.model.devices.parking.ParkingAlarms: the alarms of the Parking device.
package art.library.model.devices.parking;

import art.library.model.devices.DeviceAlarms;

public class ParkingAlarms extends DeviceAlarms {
    public boolean alarm_complete;
    public boolean alarm_invalid;
    public boolean alarm_closing;
    public boolean alarm_opening;
}
