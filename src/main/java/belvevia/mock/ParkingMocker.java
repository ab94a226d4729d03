/*
 * Fills a parking device with fixed demo values on each updateDevice call: a name, 9 free spaces,
 * state 1, one raised alarm and four cleared ones. The active flag does not change the result.
 */
package belvevia.mock;

import art.library.model.devices.barrier.BarrierRealtime;
import art.library.model.devices.parking.Parking;
import art.library.model.devices.parking.ParkingAlarms;
import art.library.model.devices.parking.ParkingInformation;
import art.library.model.devices.parking.ParkingStatus;
import art.library.model.devices.parking.status.ParkingStatusInfopark;

public class ParkingMocker extends DeviceMocker {
    public ParkingMocker() {
        super(new Parking("parking"));
    }

    @Override
    public ParkingMocker getMocker() {
        return this;
    }

    @Override
    public void updateDevice(boolean active) {
        Parking parking = (Parking) this.device;
        parking.status = new ParkingStatus();
        parking.alarms = new ParkingAlarms();

        parking.information = new ParkingInformation();
        parking.information.name = "Demo";

        // Status is replaced with a new ParkingStatus just above, so the casts below always
        // succeed on that new object.
        parking.status.status = 1;
        ((ParkingStatus) parking.status).infopark = new ParkingStatusInfopark();
        ((ParkingStatus) parking.status).infopark.freeSpaces = 9;
        ((ParkingStatus) parking.status).infopark.state = 1;

        // alarm_complete is the only alarm set to true. The four alarms set false afterwards have
        // different names, so the order of these calls does not change the result.
        parking.setAlarm("alarm_complete", true);

        parking.setAlarm("alarm_offline", false);
        parking.setAlarm("alarm_invalid", false);
        parking.setAlarm("alarm_closing", false);
        parking.setAlarm("alarm_opening", false);

        parking.realtime = new BarrierRealtime();
    }
}
