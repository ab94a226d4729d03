// Stand-in for the maker's library class art.library.model.devices.tunnel.semaphore.Semaphore: the Semaphore device.
package art.library.model.devices.tunnel.semaphore;

import art.library.model.devices.Device;

public class Semaphore extends Device {
    public Semaphore(String identifier) {
        super(identifier);
    }
}
