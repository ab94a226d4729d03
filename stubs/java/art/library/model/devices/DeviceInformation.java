// Stand-in for the maker's library class art.library.model.devices.DeviceInformation: the information part of a device.
package art.library.model.devices;

public class DeviceInformation {
    public String name;
    public int number;
}
