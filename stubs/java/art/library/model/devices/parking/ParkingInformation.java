// Stand-in for the maker's library class art.library.model.devices.parking.ParkingInformation: the information of the Parking device.
package art.library.model.devices.parking;

import art.library.model.devices.DeviceInformation;

public class ParkingInformation extends DeviceInformation {}
