// Stand-in for the maker's library class art.library.model.devices.parking.status.ParkingStatusInfopark: the Infopark part of the Parking status.
package art.library.model.devices.parking.status;

public class ParkingStatusInfopark {
    public int freeSpaces;
    public int state;
}
