// Stand-in for the maker's library class art.library.model.devices.DeviceCommands: the commands sent to a device.
package art.library.model.devices;

public class DeviceCommands {
}
