// Stand-in for the maker's library class art.library.model.devices.DeviceStatus: the status part of a device.
package art.library.model.devices;

public class DeviceStatus {
    public int status;
}
