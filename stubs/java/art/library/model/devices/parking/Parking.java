// Stand-in for the maker's library class art.library.model.devices.parking.Parking: the Parking device.
package art.library.model.devices.parking;

import art.library.model.devices.Device;

public class Parking extends Device {
    public Parking(String identifier) {
        super(identifier);
    }
}
