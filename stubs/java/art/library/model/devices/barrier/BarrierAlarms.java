// Stand-in for the maker's library class art.library.model.devices.barrier.BarrierAlarms: the alarms of the Barrier device.
package art.library.model.devices.barrier;

import art.library.model.devices.DeviceAlarms;

public class BarrierAlarms extends DeviceAlarms {
    public boolean alarm_invalid;
    public boolean alarm_closing;
    public boolean alarm_opening;
}
