// Stand-in for the maker's library class art.library.model.devices.tunnel.semaphore.SemaphoreStatus: the status of the Semaphore device.
package art.library.model.devices.tunnel.semaphore;

import art.library.model.devices.DeviceStatus;

public class SemaphoreStatus extends DeviceStatus {}
