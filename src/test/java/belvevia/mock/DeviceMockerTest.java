/*
 * Runs each listed DeviceMocker with updateDevice(true) and then with false. After each run it
 * checks one value, read by ArticReflection path from the device, or from the mocker itself when
 * the path starts with "commands.".
 */
package belvevia.mock;

import static org.junit.jupiter.api.Assertions.assertEquals;

import art.library.utils.ArticReflection;

import org.junit.jupiter.api.Test;

class DeviceMockerTest {
    /**
     * The update runs before the read, and the message names the mocker class, the flag and the
     * path so a failing row identifies itself.
     */
    private static void check(DeviceMocker mocker, boolean active, String path, Object expected) throws Exception {
        mocker.updateDevice(active);
        Object target = path.startsWith("commands.") ? mocker : mocker.device;
        assertEquals(expected, ArticReflection.getValue(target, path), mocker.getClass().getSimpleName() + " " + active + " " + path);
    }

    @Test
    void eachMockerFillsItsDeviceWithBothFlags() throws Exception {
        // Each row holds a mocker, then a path and value for true, then a path and value for
        // false; the false run uses the same mocker right after the true run. assertEquals
        // compares with equals, so boxed types must match; the long severity needs 5L, since an
        // Integer 5 would fail.
        Object[][] cases = {
            {new BannerMocker(), "status.rotulosElectronicos.text", "1234", "commands.rotulosElectronicos.fontSize", 1},
            {new BarrierMocker(), "realtime.itc.position", 1, "realtime.itc.position", 2},
            {new JetFanMocker(), "alarms.alarm_offline", true, "alarms.alarm_offline", false},
            {new JetFanMocker2(), "information.number", 456, "status.status", 1},
            {new PaMocker(), "realtime.liveSpeechStatus", 2, "status.status", 1},
            {new ParkingMocker(), "status.infopark.freeSpaces", 9, "alarms.alarm_complete", true},
            {new SemaphoreMocker(), "status.status", 1, "alarms.alarm_offline", false},
            {new TicketMachineMocker(), "status.paper", 1, "status.paper", 2},
            {new VentilationZoneMocker(), "status.currentLevel", -240, "status.mode", 2},
            {new VentilationZoneMocker2(), "status.currentLevel", 3, "information.number", 456},
            {new VmsGeneralMocker(), "alarms.alarm_ventilation_failure", true, "status.status", 3},
            {new VmsRotaPanelActionsMocker(), "commands.interval", -1, "commands.hourOfDay", -2},
            {new VmsRotaPanelStatusMocker(), "alarms.alarm_offline", true, "status.face", 2},
            {new SosMocker(), "alarms.severity", 5L, "status.status", 3}};
        for (Object[] c : cases) {
            DeviceMocker mocker = (DeviceMocker) c[0];
            check(mocker, true, (String) c[1], c[2]);
            check(mocker, false, (String) c[3], c[4]);
        }
    }
}
