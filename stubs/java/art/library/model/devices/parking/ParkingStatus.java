// Stand-in for the maker's library class art.library.model.devices.parking.ParkingStatus: the status of the Parking device.
package art.library.model.devices.parking;

import art.library.model.devices.DeviceStatus;
import art.library.model.devices.parking.status.ParkingStatusInfopark;

public class ParkingStatus extends DeviceStatus {
    public ParkingStatusInfopark infopark;
}
