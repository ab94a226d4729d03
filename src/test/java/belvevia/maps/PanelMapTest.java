/*
 * Drives a PanelMap through setSize, reload and paint, and reads its private buttonPlus and
 * diagram fields by reflection. It checks that a zoom-range layer hides once the zoom leaves its
 * range while a layer hidden in the file stays hidden, and that an offset drawing is centred, by
 * painting into an image and reading pixels.
 */
package belvevia.maps;

import static org.junit.jupiter.api.Assertions.assertEquals;

import art.library.utils.ArticScalableVectorGraphics;

import com.kitfox.svg.SVGDiagram;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.lang.reflect.Field;

import org.junit.jupiter.api.Test;

class PanelMapTest {
    /**
     * The Hidden layer is display:none in the file and covers 60..80. The Zoomed layer covers
     * 10..30 with a range of 0.5 to 1.05, and the first fitted view is expected to fall inside
     * that range.
     */
    private static final String SVG = "<svg xmlns='http://www.w3.org/2000/svg' xmlns:inkscape='http://www.inkscape.org/namespaces/inkscape'"
            + " width='100' height='100' viewBox='0 0 100 100'>"
            + "<g id='hidden' inkscape:label='Hidden' inkscape:groupmode='layer' style='display:none'>"
            + "<g id='hiddenGroup'><rect id='hiddenRect' x='60' y='60' width='20' height='20'/></g></g>"
            + "<g id='zoomed' inkscape:label='Zoomed' inkscape:groupmode='layer' art.minzoom='0.5' art.maxzoom='1.05'>"
            + "<rect id='zoomedRect' x='10' y='10' width='20' height='20'/></g></svg>";

    /**
     * A renamed field makes getDeclaredField throw NoSuchFieldException, which fails the test.
     */
    private static Object field(PanelMap panel, String name) throws Exception {
        Field field = PanelMap.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(panel);
    }

    private static BufferedImage paint(PanelMap panel) {
        // A new TYPE_INT_RGB image starts black, so the white expected at empty points has to come
        // from the panel's own painting.
        BufferedImage image = new BufferedImage(panel.getWidth(), panel.getHeight(), BufferedImage.TYPE_INT_RGB);
        panel.paint(image.createGraphics());
        return image;
    }

    @Test
    void aLayerWithoutDisplayHidesWhenTheZoomLeavesItsRangeAndALayerHiddenInTheFileStaysHidden() throws Exception {
        PanelMap panel = new PanelMap();
        panel.setSize(100, 100);
        panel.reload(SVG.getBytes());
        // Point 20,20 lies in zoomedRect, and black (the default fill) shows that the layer is
        // drawn at the first zoom.
        assertEquals(0x000000, paint(panel).getRGB(20, 20) & 0xffffff);

        Component plus = (Component) field(panel, "buttonPlus");
        // A press and a release on buttonPlus are expected to zoom in once, taking the zoom past
        // 1.05.
        plus.dispatchEvent(new MouseEvent(plus, MouseEvent.MOUSE_PRESSED, 0, 0, 1, 1, 1, false, MouseEvent.BUTTON1));
        plus.dispatchEvent(new MouseEvent(plus, MouseEvent.MOUSE_RELEASED, 0, 0, 1, 1, 1, false, MouseEvent.BUTTON1));

        SVGDiagram diagram = (SVGDiagram) field(panel, "diagram");
        assertEquals("none", ArticScalableVectorGraphics.getAttributeString(diagram.getElement("zoomed"), "display"));
        // The Hidden layer keeps none after the zoom change even though it has no zoom range.
        assertEquals("none", ArticScalableVectorGraphics.getAttributeString(diagram.getElement("hidden"), "display"));
        BufferedImage image = paint(panel);
        assertEquals(0xffffff, image.getRGB(20, 20) & 0xffffff);
        // Point 72,72 lies inside hiddenRect, so white confirms that the rect is not painted.
        assertEquals(0xffffff, image.getRGB(72, 72) & 0xffffff);
    }

    @Test
    void fitCentresADrawingWhoseViewDoesNotStartAtTheOrigin() {
        PanelMap panel = new PanelMap();
        panel.setSize(400, 200);
        // In a 400 by 200 panel, the 100-unit view scales to a 200-pixel square centred from x 100
        // to 300. The probes at 105 and 295 fall inside it and those at 95 and 305 outside, so the
        // root's x and y do not shift it.
        panel.reload(("<svg xmlns='http://www.w3.org/2000/svg' x='50' y='30' width='100' height='100' viewBox='0 0 100 100'>"
                + "<rect width='100' height='100'/></svg>").getBytes());

        BufferedImage image = paint(panel);
        assertEquals(0x000000, image.getRGB(105, 5) & 0xffffff);
        assertEquals(0x000000, image.getRGB(295, 195) & 0xffffff);
        assertEquals(0xffffff, image.getRGB(95, 100) & 0xffffff);
        assertEquals(0xffffff, image.getRGB(305, 100) & 0xffffff);
    }
}
