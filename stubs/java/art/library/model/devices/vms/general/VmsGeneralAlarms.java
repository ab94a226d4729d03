// Stand-in for the maker's library class art.library.model.devices.vms.general.VmsGeneralAlarms: the alarms of the VmsGeneral device.
package art.library.model.devices.vms.general;

import art.library.model.devices.DeviceAlarms;

public class VmsGeneralAlarms extends DeviceAlarms {
    public boolean alarm_ventilation_failure;
}
