/*
 * Opens a window showing the Corridor map from c:/temp7 and reloads it live while its SVG or Java
 * file is edited. A Swing Timer fires every second on the event thread. It compares the newer of
 * the two files' modification times with the last one seen and rebuilds the PanelMapSchema from
 * fresh bytes when that time has grown. On every tick it also calls the panel's timer() so the
 * map's status code runs again.
 */
package belvevia.maps.SVG;

import art.library.gui.FlatGUI;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.nio.file.Files;

import javax.swing.JFrame;
import javax.swing.Timer;

public class WindowMapSchema extends JFrame {


    private PanelMapSchema panelMapSchema = null;
    private Timer timer = null;
    /**
     * Newest modification time of the two files at the last load. File.lastModified gives 0 for a
     * missing file; for times 1000 on the Java file and 2000 on the SVG it holds 2000, and saving
     * the Java file at 3000 triggers a reload.
     */
    private long timestamp = 0;

    public static void main(String[] args) {
        FlatGUI.initialise();
        new WindowMapSchema();
    }

    public WindowMapSchema() {
        // If either initial read fails, the catch below runs before the window is shown or the
        // timer is started.
        try {

            ModelFile modelfile = new ModelFile();
            modelfile.folder = "c:/temp7";
            modelfile.name = "Corridor";
            modelfile.dataJAVA = Files.readAllBytes((new File("c:/temp7/Corridor.java")).toPath());
            modelfile.dataSVG = Files.readAllBytes((new File("c:/temp7/Corridor.svg")).toPath());

            this.timestamp = new File("c:/temp7/Corridor.java").lastModified();
            this.timestamp = Math.max(this.timestamp, new File("c:/temp7/Corridor.svg").lastModified());

            panelMapSchema = new PanelMapSchema();
            panelMapSchema.reload(modelfile);

            getContentPane().setLayout(new BorderLayout());
            getContentPane().add(panelMapSchema, BorderLayout.CENTER);
            this.setSize(1920,1080);
            this.setLocation(1920,0);

            this.setVisible(true);

            timer = new Timer(1000, new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent evt) {
                    try {
                        long newtimestamp = new File("c:/temp7/Corridor.java").lastModified();
                        newtimestamp = Math.max(newtimestamp, new File("c:/temp7/Corridor.svg").lastModified());
                        if (newtimestamp > timestamp) {

                            ModelFile modelfile = new ModelFile();
                            modelfile.folder = "c:/temp7";
                            modelfile.name = "Corridor";
                            modelfile.dataJAVA = Files.readAllBytes((new File("c:/temp7/Corridor.java")).toPath());
                            modelfile.dataSVG = Files.readAllBytes((new File("c:/temp7/Corridor.svg")).toPath());

                            // The whole panel is replaced, which also recompiles the Java source.
                            // It is removed only once both files are read, so a failed read keeps it.
                            getContentPane().remove(panelMapSchema);

                            panelMapSchema = new PanelMapSchema();
                            panelMapSchema.reload(modelfile);

                            getContentPane().add(panelMapSchema, BorderLayout.CENTER);
                            revalidate();
                            repaint();
                            // Set only after a successful rebuild, so a read that throws is
                            // retried on the next tick.
                            timestamp = newtimestamp;
                        }
                    }
                    catch (Exception e){
                        e.printStackTrace();
                    }

                    // Runs on every tick whether or not a reload happened, including after a
                    // failed one, using whichever panel is current.
                    panelMapSchema.timer();
                }
            });
            timer.start();
        }
        catch(Exception e){
            e.printStackTrace();
        }
    }





}
