/*
 * Tests the layer handling of PanelScaleVectorGraphics. A layer hidden in the file starts hidden
 * with all its descendants, and hideLayers and showLayer switch layers by their inkscape label.
 * The zoom buttons show a layer only within its art.minzoom to art.maxzoom range, and a layer
 * switched off stays hidden. Each test gets a freshly loaded 100 by 100 panel and reads display
 * values from its diagram.
 */
package belvevia.maps;

import static org.junit.jupiter.api.Assertions.assertEquals;

import art.library.utils.ArticScalableVectorGraphics;

import java.awt.Component;
import java.awt.EventQueue;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.lang.reflect.Field;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class PanelScaleVectorGraphicsTest {
    /**
     * Plain has no display set and is expected inline, and Hidden is display:none in the file.
     * Zoomed says inline but only shows from zoom 2 to 10, which the fitted view does not reach.
     */
    private static final String SVG = "<svg xmlns='http://www.w3.org/2000/svg' xmlns:inkscape='http://www.inkscape.org/namespaces/inkscape'"
            + " width='100' height='100' viewBox='0 0 100 100'>"
            + "<g id='plain' inkscape:label='Plain' inkscape:groupmode='layer'><rect id='plainRect' width='10' height='10'/></g>"
            + "<g id='hidden' inkscape:label='Hidden' inkscape:groupmode='layer' style='display:none'>"
            + "<g id='hiddenGroup'><rect id='hiddenRect' width='10' height='10'/></g></g>"
            + "<g id='zoomed' inkscape:label='Zoomed' inkscape:groupmode='layer' style='display:inline' art.minzoom='2' art.maxzoom='10'>"
            + "<rect id='zoomedRect' width='10' height='10'/></g></svg>";

    private PanelScaleVectorGraphics panel;

    @BeforeEach
    void load() throws Exception {
        panel = new PanelScaleVectorGraphics();
        panel.setSize(100, 100);
        panel.reload(SVG.getBytes());
        // The resize event fits the drawing on the event thread; it must not land between zooms.
        EventQueue.invokeAndWait(() -> { });
    }

    /**
     * Reads the display attribute of a single element; the tests expect even descendants to carry
     * their own value, not just inherit it.
     */
    private String display(String id) {
        return ArticScalableVectorGraphics.getAttributeString(panel.getDiagram().getElement(id), "display");
    }

    /**
     * Reaches the private buttonPlus by reflection and sends a press and a release for each zoom
     * step. dispatchEvent handles each event on the calling thread before returning.
     */
    private void pressPlus(int times) throws Exception {
        Field field = PanelScaleVectorGraphics.class.getDeclaredField("buttonPlus");
        field.setAccessible(true);
        Component plus = (Component) field.get(panel);
        for (int i = 0; i < times; i++) {
            plus.dispatchEvent(new MouseEvent(plus, MouseEvent.MOUSE_PRESSED, 0, 0, 1, 1, 1, false, MouseEvent.BUTTON1));
            plus.dispatchEvent(new MouseEvent(plus, MouseEvent.MOUSE_RELEASED, 0, 0, 1, 1, 1, false, MouseEvent.BUTTON1));
        }
    }

    @Test
    void aLayerHiddenInTheFileStartsHiddenWithAllItsDescendants() {
        // hiddenGroup and hiddenRect have no style of their own, so their none has to be set by
        // the panel while loading.
        assertEquals("none", display("hidden"));
        assertEquals("none", display("hiddenGroup"));
        assertEquals("none", display("hiddenRect"));
        assertEquals("inline", display("plain"));
    }

    @Test
    void hideLayersHidesEveryLayerAndShowLayerShowsOneAgain() {
        // showLayer takes the inkscape label, not the id. Showing Hidden overrides its
        // display:none in the file and also shows its descendants.
        panel.hideLayers();
        panel.showLayer("Hidden");

        assertEquals("none", display("plain"));
        assertEquals("none", display("plainRect"));
        assertEquals("none", display("zoomed"));
        assertEquals("inline", display("hidden"));
        assertEquals("inline", display("hiddenRect"));
    }

    @Test
    void zoomShowsALayerOnlyInItsRangeAndKeepsALayerSwitchedOffHidden() throws Exception {
        // One press is not enough to reach a zoom of 2, so zoomedRect stays hidden while plain
        // stays shown.
        pressPlus(1);
        assertEquals("none", display("zoomedRect"));
        assertEquals("inline", display("plain"));

        // After switching on only Zoomed, seven more presses (eight in all) bring the zoom into
        // its range. Plain and Hidden stay hidden through the zoom changes because they are
        // switched off.
        panel.hideLayers();
        panel.showLayer("Zoomed");
        pressPlus(7);
        assertEquals("inline", display("zoomedRect"));
        assertEquals("none", display("plainRect"));
        assertEquals("none", display("hiddenRect"));
    }

    @Test
    void fitCentresADrawingWhoseViewDoesNotStartAtTheOrigin() {
        // The panel is resized before reload, and the expected pixels match PanelMapTest: a
        // 200-pixel square from x 100 to 300.
        panel.setSize(400, 200);
        panel.reload(("<svg xmlns='http://www.w3.org/2000/svg' x='50' y='30' width='100' height='100' viewBox='0 0 100 100'>"
                + "<rect width='100' height='100'/></svg>").getBytes());

        BufferedImage image = new BufferedImage(400, 200, BufferedImage.TYPE_INT_RGB);
        panel.paint(image.createGraphics());
        assertEquals(0x000000, image.getRGB(105, 5) & 0xffffff);
        assertEquals(0x000000, image.getRGB(295, 195) & 0xffffff);
        assertEquals(0xffffff, image.getRGB(95, 100) & 0xffffff);
        assertEquals(0xffffff, image.getRGB(305, 100) & 0xffffff);
    }
}
