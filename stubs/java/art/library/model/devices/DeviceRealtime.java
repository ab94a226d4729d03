// Stand-in for the maker's library class art.library.model.devices.DeviceRealtime: the realtime part of a device.
package art.library.model.devices;

public class DeviceRealtime {
}
