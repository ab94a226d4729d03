// Stand-in for the maker's library class art.library.model.devices.vms.rotapanel.VmsRotapanelAlarms: the alarms of the VmsRotapanel device.
package art.library.model.devices.vms.rotapanel;

import art.library.model.devices.DeviceAlarms;

public class VmsRotapanelAlarms extends DeviceAlarms {}
