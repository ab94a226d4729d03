/*
 * Runs a standalone Swing viewer for one mocked device drawn from an SVG file. A loader method
 * sets the shared file, reads its bytes into data and picks a DeviceMocker. main calls one loader,
 * builds the status and commands panels from that mocker's device and commands, shows the status
 * panel and starts a java.util.Timer. Each second the timer task, on the timer's own thread,
 * re-reads the same file, has the mocker update the device and reloads both panels, so edits to
 * the SVG on disk show within a second. A loader must run before the panels are built, since they
 * read deviceMocker.
 */
package belvevia;

import art.client.GUI.components.devices.window.PanelDeviceCommandsGeneralSvg;
import art.client.GUI.components.devices.window.PanelDeviceStatusGeneralSvg;
import art.library.gui.FlatGUI;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Timer;
import java.util.TimerTask;

import javax.swing.UIManager;

import belvevia.mock.BannerMocker;
import belvevia.mock.DeviceMocker;
import belvevia.mock.JetFanMocker;
import belvevia.mock.JetFanMocker2;
import belvevia.mock.PaMocker;
import belvevia.mock.SemaphoreMocker;
import belvevia.mock.VentilationZoneMocker;
import belvevia.mock.VentilationZoneMocker2;
import belvevia.mock.VmsGeneralMocker;

/**
 *
 * Visualizing a device, showing its status and commands.<br>
 * Every second the SVG file is read again, the DeviceMocker updates the device<br>
 * and the status and commands panels are reloaded.<br>
 *
 */
public class SvgDeviceStatusTest {
    /**
     * Static so the timer task, which holds no reference to the frame, can reach the panels; the
     * task skips either one while it is null.
     */
    public static PanelDeviceStatusGeneralSvg panelDeviceStatusGeneralSvg;
    public static PanelDeviceCommandsGeneralSvg panelDeviceCommandsGeneralSvg;

    // New data generating for the device.
    public static DeviceMocker deviceMocker;
    /**
     * Latest bytes of the SVG file, written by the loaders and replaced on every timer tick.
     */
    public static byte[] data;

    /**
     * Scans args for parameter, ignoring case, and returns the entry after the first match, or
     * null when it is absent or is the last entry. Example: {"-svg", "a.svg"} with "-SVG" gives
     * "a.svg", while {"-svg"} gives null.
     */
    public static String getValue(String[] args, String parameter) {
        for (int i = 0; i < args.length; i++) {
            if (args[i].equalsIgnoreCase(parameter) && i + 1 < args.length) return args[i + 1];
        }
        return null;
    }

    public static void main(String[] args) {
        try {
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
            FlatGUI.initialise();

            try {
                // Chooses the device to show; calling another loader here shows a different SVG
                // and mocker. If the read fails, the loader swallows the error and deviceMocker
                // stays null, so the next line throws and the inner catch prints it.
                paAspectStatus();

                panelDeviceStatusGeneralSvg = new PanelDeviceStatusGeneralSvg(deviceMocker.device);
                panelDeviceCommandsGeneralSvg = new PanelDeviceCommandsGeneralSvg(deviceMocker.commands);

                javax.swing.JFrame frame = new javax.swing.JFrame();
                frame.getContentPane().add(panelDeviceStatusGeneralSvg);
                frame.setSize(new java.awt.Dimension(1024, 768));
                // Closing the window ends the program, and with it the timer's thread.
                frame.setDefaultCloseOperation(javax.swing.JFrame.EXIT_ON_CLOSE);
                frame.setVisible(true);
                // The task runs once at once, then every 1000 ms at a fixed rate on the timer's
                // own thread, not on the Swing event thread.
                Timer timer = new Timer();
                timer.scheduleAtFixedRate(new MyTimerTask(deviceMocker), 0, 1000);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Every loader follows the same steps: set the shared file, read it, then create the mocker.
     * The mocker is assigned only after a successful read, and any failure is ignored, which
     * leaves the earlier values of data and deviceMocker in place while file already points at the
     * new path.
     */
    public static void inforpark_parking() {
        try { file = new File(".....");
            data = Files.readAllBytes(file.toPath());
            deviceMocker = new VmsGeneralMocker();
        } catch (Exception e) {

        }
    }

    public static void JetFan() {
        try { file = new File("C:\\Users\\jsmith\\Desktop\\jetfan2.svg");
            data = Files.readAllBytes(file.toPath());
            deviceMocker = new JetFanMocker();
        } catch (Exception e) {

        }
    }
    public static void JetFan2() {
        try { file = new File("X:\\ARTIC3\\svgs\\symbols\\jetFan\\symbols\\JETFAN\\DISPLAY NONE\\jetfan2.svg");
            data = Files.readAllBytes(file.toPath());
            deviceMocker = new JetFanMocker2();
        } catch (Exception e) {

        }
    }
    public static void Semaphore() {
        try { file = new File("C:\\Users\\jsmith\\Documents\\LocalBackup\\Symbols & svgs\\art.servers.tunnel.semaphoreserver\\symbols\\18\\semaphore.svg");
            data = Files.readAllBytes(file.toPath());
            deviceMocker = new SemaphoreMocker();
        } catch (Exception e) {

        }
    }
    public static void paGis() {
        try { file = new File("C:\\Users\\jsmith\\Documents\\LocalBackup\\Symbols & svgs\\art.servers.paserver\\symbols\\18\\pa.svg");
            data = Files.readAllBytes(file.toPath());
            deviceMocker = new PaMocker();
        } catch (Exception e) {

        }
    }

    public static void paAspectAction() {
        try { file = new File("C:\\Users\\jsmith\\Documents\\LocalBackup\\Symbols & svgs\\art.servers.paserver\\svgs\\action.svg");
            data = Files.readAllBytes(file.toPath());
            deviceMocker = new PaMocker();
        } catch (Exception e) {

        }
    }

    /**
     * Shares PaMocker with paGis and paAspectAction; only the SVG read differs.
     */
    public static void paAspectStatus() {
        try { file = new File("C:\\Users\\jsmith\\Documents\\LocalBackup\\Symbols & svgs\\art.servers.paserver\\svgs\\status.svg");
            data = Files.readAllBytes(file.toPath());
            deviceMocker = new PaMocker();
        } catch (Exception e) {

        }
    }

    public static void VentilationZone() {
        try { file = new File("C:\\Users\\jsmith\\Desktop\\ventilationZone.svg");
            data = Files.readAllBytes(file.toPath());
            deviceMocker = new VentilationZoneMocker();
        } catch (Exception e) {

        }
    }
    public static void VentilationZone2() {
        try { file = new File("X:\\ARTIC3\\svgs\\symbols\\jetFan\\symbols\\JETFAN\\ventilationZone2.svg");
            data = Files.readAllBytes(file.toPath());
            deviceMocker = new VentilationZoneMocker2();
        } catch (Exception e) {

        }
    }

    /**
     * This and the next three loaders all reuse BannerMocker with different SVG files.
     */
    public static void inforpark_banner_status() {
        try { file = new File("X:\\ARTIC3\\svgs\\Symbols Svg+Script\\infopark\\Banner\\svgs\\infopark-banner-5D\\action.svg");
            data = Files.readAllBytes(file.toPath());
            deviceMocker = new BannerMocker();
        } catch (Exception e) {

        }
    }
    public static void svg_show() {
        try { file = new File("C:\\Users\\jsmith\\Desktop\\sos.svg");
            data = Files.readAllBytes(file.toPath());
            deviceMocker = new BannerMocker();
        } catch (Exception e) {

        }
    }

    public static void inforpark_vms() {
        try { file = new File("X:\\ARTIC3\\svgs\\Symbols Svg+Script\\infopark\\banner-status\\action.svg");
            data = Files.readAllBytes(file.toPath());
            deviceMocker = new BannerMocker();
        } catch (Exception e) {

        }
    }

    public static void inforpark_meteo() {
        try { file = new File("X:\\ARTIC3\\svgs\\Symbols Svg+Script\\meteo\\18\\Meteo.svg");
            data = Files.readAllBytes(file.toPath());
            deviceMocker = new BannerMocker();
        } catch (Exception e) {
        }
    }

    /**
     * Path of the chosen SVG, set by the last loader that ran and read again by the timer task on
     * every tick; it stays null if no loader has run.
     */
    static File file = null;


    /**
     * Each tick re-reads the file, advances the mocker, then reloads the panels with the new
     * bytes.
     */
    private static class MyTimerTask extends TimerTask {
        private DeviceMocker deviceMocker;
        /**
         * Flips after each successful tick, so updateDevice receives true, false, true and so on,
         * starting with true.
         */
        private boolean active = false;

        public MyTimerTask(DeviceMocker deviceMocker) {
            this.deviceMocker = deviceMocker;
        }

        @Override
        public void run() {
            try {
                data = Files.readAllBytes(file.toPath());
                // Passes the opposite of active: on the first tick active is false, so the mocker
                // gets true, then false on the next.
                deviceMocker.updateDevice(!active);
                if (panelDeviceStatusGeneralSvg != null) {
                    // reload(data) hands the panel the new SVG bytes and reload() then refreshes
                    // it; the commands panel follows the same order.
                    panelDeviceStatusGeneralSvg.reload(data);
                    panelDeviceStatusGeneralSvg.reload();
                }
                if (panelDeviceCommandsGeneralSvg != null) {
                    panelDeviceCommandsGeneralSvg.reload(data);
                    panelDeviceCommandsGeneralSvg.reload();
                }
                // Toggled only at the end, so a tick whose read throws IOException leaves active
                // unchanged and the next tick repeats the same value. Other exceptions are not
                // caught here, and an uncaught one stops the timer thread and every later tick.
                active = !active;
            } catch (IOException e) {

            }
        }
    }
}
