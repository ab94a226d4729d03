// Stand-in for the maker's library class art.library.utils.ArticScalableVectorGraphics: reads and
// writes the attributes of svgSalamander elements and finds Inkscape layers.
package art.library.utils;

import com.kitfox.svg.SVGDiagram;
import com.kitfox.svg.SVGElement;
import com.kitfox.svg.SVGElementException;
import com.kitfox.svg.animation.AnimationElement;
import com.kitfox.svg.xml.StyleAttribute;

public class ArticScalableVectorGraphics {
    /**
     * The top-level group whose inkscape:label is label, or null.
     */
    public static SVGElement getLayer(SVGDiagram diagram, String label) {
        for (int i = 0; i < diagram.getRoot().getNumChildren(); i++) {
            SVGElement child = diagram.getRoot().getChild(i);
            StyleAttribute attribute = child.getPresAbsolute("inkscape:label");
            if (attribute != null && label.equals(attribute.getStringValue())) return child;
        }
        return null;
    }

    /**
     * The value as a style property or else as a presentation attribute; null when it has neither.
     */
    public static String getAttributeString(SVGElement element, String name) {
        StyleAttribute attribute = element.getStyleAbsolute(name);
        if (attribute == null) attribute = element.getPresAbsolute(name);
        return attribute == null ? null : attribute.getStringValue();
    }

    public static String getAttributeString(SVGDiagram diagram, String layer, String name) {
        return getAttributeString(getLayer(diagram, layer), name);
    }

    /**
     * 0 when the layer has no such attribute.
     */
    public static double getAttributeDouble(SVGDiagram diagram, String layer, String name) {
        String value = getAttributeString(diagram, layer, name);
        return value == null ? 0 : Double.parseDouble(value);
    }

    /**
     * Sets the attribute on element and its descendants down to ttl levels, adding it where it is
     * missing; an attribute of type AT_AUTO is added as a style property.
     */
    public static void setAttribute(SVGElement element, String name, int attributeType, String value, int ttl) throws SVGElementException {
        if (ttl < 0) return;
        if (element.hasAttribute(name, attributeType)) {
            element.setAttribute(name, attributeType, value);
        } else {
            element.addAttribute(name, attributeType == AnimationElement.AT_AUTO ? AnimationElement.AT_CSS : attributeType, value);
        }
        for (int i = 0; i < element.getNumChildren(); i++) {
            setAttribute(element.getChild(i), name, attributeType, value, ttl - 1);
        }
    }
}
