/*
 * Resets a tunnel semaphore to status 1 with a new alarms object, cleared, on each updateDevice
 * call, whatever the active flag.
 */
package belvevia.mock;

import art.library.model.devices.tunnel.semaphore.Semaphore;
import art.library.model.devices.tunnel.semaphore.SemaphoreAlarms;
import art.library.model.devices.tunnel.semaphore.SemaphoreStatus;

public class SemaphoreMocker extends DeviceMocker {
    public SemaphoreMocker() {
        super(new Semaphore("Mocker_Semaphore"));
    }

    @Override
    public SemaphoreMocker getMocker() {
        return this;
    }

    @Override
    public void updateDevice(boolean active) {
        Semaphore semaphore = (Semaphore) this.device;
        semaphore.status = new SemaphoreStatus();
        semaphore.alarms = new SemaphoreAlarms();
        // The status is written to the object created just above, so every call reports 1 even if
        // other code changed the status in between.
        semaphore.status.status = 1;
        semaphore.alarms.clear();
    }
}
