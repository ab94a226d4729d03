package art.runtime.maps;

import art.library.utils.ArticScalableVectorGraphics;

import com.kitfox.svg.SVGDiagram;
import com.kitfox.svg.Text;

/**
 * Sample map script for Corridor.svg: each status() call moves the traffic light to its next
 * colour and counts the calls in the counter text.
 */
public class Corridor {
    private static final String[] COLORS = {"#2e8b57", "#ffa500", "#cc0000"};
    private final SVGDiagram diagram;
    private int count = 0;

    public Corridor(SVGDiagram diagram) {
        this.diagram = diagram;
    }

    public void status() throws Exception {
        count++;
        // count is incremented before the lookup, so the first call shows COLORS[1] and later
        // calls cycle through indexes 2, 0 and 1.
        ArticScalableVectorGraphics.setAttribute(diagram.getElement("light"), "fill", 2, COLORS[count % COLORS.length], 0);
        Text counter = (Text) diagram.getElement("counter");
        counter.getContent().set(0, "Status " + count);
        counter.rebuild();
    }
}
