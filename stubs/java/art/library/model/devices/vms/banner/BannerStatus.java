// Stand-in for the maker's library class art.library.model.devices.vms.banner.BannerStatus: the status of the Banner device.
package art.library.model.devices.vms.banner;

import art.library.model.devices.DeviceStatus;
import art.library.model.devices.vms.banner.status.BannerRotulosElectronicosStatus;

public class BannerStatus extends DeviceStatus {
    public BannerRotulosElectronicosStatus rotulosElectronicos;
}
