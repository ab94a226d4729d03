/*
 * Loads samples/Corridor.svg with the script samples/Corridor.java into PanelMapSchema. It checks
 * that the compiled script updates the counter when the map is built and on each timer() call, and
 * that a script which fails to compile still leaves the drawing shown. It also checks that a list
 * of maps goes into tabs that close but cannot be renamed.
 */
package belvevia.maps.SVG;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import art.library.gui.flat.FlatTabbedPane;

import belvevia.maps.PanelScaleVectorGraphics;

import com.kitfox.svg.SVGDiagram;
import com.kitfox.svg.Text;

import java.awt.Container;
import java.awt.event.MouseEvent;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JLabel;

import org.junit.jupiter.api.Test;

class PanelMapSchemaTest {
    /**
     * Both files are read from paths relative to the working directory, so the tests must run from
     * the project root.
     */
    private static ModelFile corridor(String name) throws Exception {
        ModelFile modelFile = new ModelFile();
        modelFile.folder = "samples";
        modelFile.name = name;
        modelFile.dataSVG = Files.readAllBytes(Path.of("samples/Corridor.svg"));
        modelFile.dataJAVA = Files.readAllBytes(Path.of("samples/Corridor.java"));
        return modelFile;
    }

    /**
     * Corridor.status writes "Status n" into this first content item of the counter text.
     */
    private static String counter(SVGDiagram diagram) {
        return ((Text) diagram.getElement("counter")).getContent().get(0).toString();
    }

    @Test
    void theCompiledScriptDrivesTheMapOnBuildAndOnEachTimerCall() throws Exception {
        ModelFile modelFile = corridor("Corridor");
        PanelMapSchema panel = new PanelMapSchema();
        panel.reload(modelFile);
        // For a single map, the first child is expected to be the viewer itself, not a tab pane.
        SVGDiagram diagram = ((PanelScaleVectorGraphics) panel.getComponent(0)).getDiagram();

        // "Status 1" right after reload means status() ran once while the map was built. The
        // folder and the null extension are also expected to stay as they were set.
        assertEquals("Status 1", counter(diagram));
        panel.timer();
        assertEquals("Status 2", counter(diagram));
        assertEquals("samples", modelFile.folder);
        assertNull(modelFile.extension);
    }

    @Test
    void aMapWhoseJavaDoesNotCompileIsStillDrawn() throws Exception {
        ModelFile modelFile = corridor("Corridor");
        // The truncated class fails to compile, so status() never runs and the counter keeps the
        // text it has in the drawing.
        modelFile.dataJAVA = "package art.runtime.maps; public class Corridor {".getBytes();
        PanelMapSchema panel = new PanelMapSchema();
        panel.reload(modelFile);

        SVGDiagram diagram = ((PanelScaleVectorGraphics) panel.getComponent(0)).getDiagram();
        assertNotNull(diagram);
        assertEquals("Status 0", counter(diagram));
    }

    @Test
    void severalMapsGoInTabsThatCloseButCannotBeRenamed() throws Exception {
        PanelMapSchema panel = new PanelMapSchema();
        // Two files with the same name give two tabs, so tabs are not matched up by name.
        panel.reload(List.of(corridor("Corridor"), corridor("Corridor")));
        FlatTabbedPane tabs = (FlatTabbedPane) panel.getComponent(0);
        assertEquals(2, tabs.getTabCount());
        assertEquals("Corridor", tabs.getTitleAt(0));

        Container title = (Container) tabs.getTabComponentAt(0);
        JLabel label = (JLabel) title.getComponent(0);
        // A click count of 2 would open a rename dialog in FlatTabbedPane only while title change
        // is allowed, so the unchanged label shows that the panel switched renaming off.
        label.dispatchEvent(new MouseEvent(label, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 2, false, MouseEvent.BUTTON1));
        assertEquals("Corridor", label.getText());

        ((JButton) title.getComponent(1)).doClick();
        // The close button only tells the listener, so the drop to one tab shows that
        // PanelMapSchema's listener removes the tab.
        assertEquals(1, tabs.getTabCount());
    }
}
