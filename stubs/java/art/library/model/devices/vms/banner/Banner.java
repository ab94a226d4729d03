// Stand-in for the maker's library class art.library.model.devices.vms.banner.Banner: the Banner device.
package art.library.model.devices.vms.banner;

import art.library.model.devices.Device;

public class Banner extends Device {
    public Banner(String identifier) {
        super(identifier);
    }
}
