/*
 * Rebuilds a barrier's status, alarms and realtime data on each updateDevice call, then picks one
 * of two fixed sets of realtime ITC values based on the active flag. Only the one-argument
 * constructor is used, so this.commands stays null for this mocker. The four named alarms are each
 * set to false. New status and realtime objects are created before the getters are used to attach
 * the ITC sub-objects.
 */
package belvevia.mock;

import art.library.model.devices.barrier.Barrier;
import art.library.model.devices.barrier.BarrierAlarms;
import art.library.model.devices.barrier.BarrierRealtime;
import art.library.model.devices.barrier.BarrierStatus;
import art.library.model.devices.barrier.realtime.BarrierRealtimeITC;
import art.library.model.devices.barrier.status.BarrierStatusITC;

public class BarrierMocker extends DeviceMocker {
    public BarrierMocker() {
        super(new Barrier("barrier"));
    }

    @Override
    public BarrierMocker getMocker() {
        return this;
    }

    @Override
    public void updateDevice(boolean active) {
        Barrier barrier = (Barrier) this.device;
        barrier.status = new BarrierStatus();
        barrier.alarms = new BarrierAlarms();
        barrier.setAlarm("alarm_offline", false);
        barrier.setAlarm("alarm_invalid", false);
        barrier.setAlarm("alarm_closing", false);
        barrier.setAlarm("alarm_opening", false);
        barrier.realtime = new BarrierRealtime();
        barrier.getDeviceStatus().itc = new BarrierStatusITC();
        barrier.getDeviceRealtime().itc = new BarrierRealtimeITC();
        // When active is true, lock, position, loopOutput and trafficLight are 1 and loopInput is
        // 2. When it is false, each field takes the other value, for example position 2 and
        // trafficLight 3.
        if (active) {
            barrier.getDeviceRealtime().itc.lock = 1;
            barrier.getDeviceRealtime().itc.position = 1;
            barrier.getDeviceRealtime().itc.loopInput = 2;
            barrier.getDeviceRealtime().itc.loopOutput = 1;
            barrier.getDeviceRealtime().itc.trafficLight = 1;
        } else {
            barrier.getDeviceRealtime().itc.lock = 0;
            barrier.getDeviceRealtime().itc.position = 2;
            barrier.getDeviceRealtime().itc.loopInput = 1;
            barrier.getDeviceRealtime().itc.loopOutput = 2;
            barrier.getDeviceRealtime().itc.trafficLight = 3;
        }
        active = !active;
    }
}
