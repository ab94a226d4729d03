// Stand-in for the maker's library class art.library.model.devices.vms.banner.BannerAlarms: the alarms of the Banner device.
package art.library.model.devices.vms.banner;

import art.library.model.devices.DeviceAlarms;

public class BannerAlarms extends DeviceAlarms {}
