// Stand-in for the maker's library class art.library.model.devices.tunnel.semaphore.SemaphoreAlarms: the alarms of the Semaphore device.
package art.library.model.devices.tunnel.semaphore;

import art.library.model.devices.DeviceAlarms;

public class SemaphoreAlarms extends DeviceAlarms {}
