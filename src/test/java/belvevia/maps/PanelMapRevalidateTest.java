/*
 * Checks that PanelMap.revalidate reads the art.* attributes of a drawing's sensitive elements and
 * applies the named field of a plain object or a device to them. Visibility rules set display,
 * text rules fill in or format the text, colour rules set fill and fill-opacity, and style rules
 * set named attributes. The load and rule helpers build small drawings in memory, and
 * ArticScalableVectorGraphics reads the results back. One test runs the device status panel
 * against PaMocker and samples/status.svg.
 */
package belvevia.maps;

import static org.junit.jupiter.api.Assertions.assertEquals;

import art.client.GUI.components.devices.window.PanelDeviceStatusGeneralSvg;
import art.library.utils.ArticScalableVectorGraphics;

import belvevia.mock.PaMocker;

import com.kitfox.svg.SVGDiagram;
import com.kitfox.svg.SVGUniverse;
import com.kitfox.svg.Text;

import java.io.ByteArrayInputStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

class PanelMapRevalidateTest {
    /**
     * The rules below read the public fields of this object, and every expected result is worked
     * out from number 5 and word "on".
     */
    public static class Thing {
        public int number = 5;
        public String word = "on";
    }

    /**
     * A new SVGUniverse on each call keeps the diagrams of different tests apart; the body is
     * wrapped in a 100 by 100 svg root.
     */
    private static SVGDiagram load(String body) throws Exception {
        String svg = "<svg xmlns='http://www.w3.org/2000/svg' width='100' height='100'>" + body + "</svg>";
        SVGUniverse universe = new SVGUniverse();
        return universe.getDiagram(universe.loadSVG(new ByteArrayInputStream(svg.getBytes()), "test", true));
    }

    /**
     * Builds a one-unit black rect with art.field naming the field and art.field.<field>.<kind>
     * holding the rule. For example, rule("r0", "number", "visibility", "!=4") gives
     * art.field.number.visibility='!=4'. A '<' is escaped so that operators such as "<=5" stay
     * valid XML, and JSON values use double quotes so they fit inside the single-quoted attribute.
     */
    private static String rule(String id, String field, String kind, String value) {
        return "<rect id='" + id + "' width='1' height='1' fill='#000000' art.sensitive='true' art.field='" + field
                + "' art.field." + field + "." + kind + "='" + value.replace("<", "&lt;") + "'/>";
    }

    private static String attribute(SVGDiagram diagram, String id, String name) {
        return ArticScalableVectorGraphics.getAttributeString(diagram.getElement(id), name);
    }

    /**
     * The expected strings show that a rule replaces this first content item of the Text.
     */
    private static String text(SVGDiagram diagram, String id) {
        return ((Text) diagram.getElement(id)).getContent().get(0).toString();
    }

    @Test
    void devicePanelShowsThePaMockerValuesThroughTheSampleSymbol() throws Exception {
        PaMocker mocker = new PaMocker();
        PanelDeviceStatusGeneralSvg panel = new PanelDeviceStatusGeneralSvg(mocker.device);
        // The device is filled with the active values before the drawing is read. reload(bytes)
        // then loads the symbol and reload() applies the device, which reload() skips while no
        // diagram is loaded.
        mocker.updateDevice(true);
        panel.reload(Files.readAllBytes(Path.of("samples/status.svg")));
        panel.reload();

        SVGDiagram diagram = panel.getDiagram();
        // These follow from PaMocker's active values; its liveSpeechStatus of 2 shows up as "Live
        // speech: 2".
        assertEquals("Operative", text(diagram, "state"));
        assertEquals("Live speech: 2", text(diagram, "speech"));
        assertEquals("#2e8b57", attribute(diagram, "speaker", "fill"));
        assertEquals("#2e8b57", attribute(diagram, "frame", "stroke"));
        assertEquals("none", attribute(diagram, "offline", "display"));

        // Raising an alarm and calling reload() again on the already changed diagram must flip
        // offline from none to inline, so the rules are evaluated again on every reload.
        mocker.device.setAlarm("alarm_offline", true);
        panel.reload();
        assertEquals("inline", attribute(diagram, "offline", "display"));
    }

    @Test
    void visibilityRulesCompareWithEachOperator() throws Exception {
        // Each pair is a rule on number (5) and the outcome expected. For example, "!=4" is true
        // for 5 and shows, ">=6" is false and hides, and "<>5" is expected to act like "!=5".
        String[][] cases = {
            {"!=4", "shown"}, {"!=5", "hidden"}, {"<>5", "hidden"}, {">=5", "shown"}, {">=6", "hidden"},
            {"<=5", "shown"}, {"<=4", "hidden"}, {">4", "shown"}, {">5", "hidden"}, {"<6", "shown"},
            {"<5", "hidden"}, {"=5", "shown"}, {"=4", "hidden"}};
        // The rule "ON" is checked against the value "on" and is expected to show, so text is
        // compared without regard to case.
        StringBuilder body = new StringBuilder(rule("word", "word", "visibility", "ON"));
        for (int i = 0; i < cases.length; i++) body.append(rule("r" + i, "number", "visibility", cases[i][0]));
        SVGDiagram diagram = load(body.toString());

        PanelMap.revalidate(diagram, new Thing());

        for (int i = 0; i < cases.length; i++) {
            // "shown" maps to display inline and "hidden" maps to none.
            String expected = cases[i][1].equals("shown") ? "inline" : "none";
            // The operator string is the failure message, so a failing case names itself.
            assertEquals(expected, attribute(diagram, "r" + i, "display"), cases[i][0]);
        }
        assertEquals("inline", attribute(diagram, "word", "display"));
    }

    @Test
    void textRulesShowTheValueReplaceTheMarkOrTakeTheLastMatch() throws Exception {
        // With number at 5, the empty rule gives the raw value "5", and the '@' mark is replaced
        // to give "Level 5 of 9". In the JSON list, ">1" and "=5" both match and "<1" does not;
        // "Five" is expected rather than "High", so the last matching entry wins.
        SVGDiagram diagram = load(
                "<text id='raw' art.sensitive='true' art.field='number' art.field.number.text=''>x</text>"
                + "<text id='mark' art.sensitive='true' art.field='number' art.field.number.text='Level @ of 9'>x</text>"
                + "<text id='json' art.sensitive='true' art.field='number' art.field.number.text='"
                + "[{\"Value\":\">1\",\"Text\":\"High\"},{\"Value\":\"=5\",\"Text\":\"Five\"},{\"Value\":\"&lt;1\",\"Text\":\"Low\"}]'>x</text>");

        PanelMap.revalidate(diagram, new Thing());

        assertEquals("5", text(diagram, "raw"));
        assertEquals("Level 5 of 9", text(diagram, "mark"));
        assertEquals("Five", text(diagram, "json"));
    }

    @Test
    void colorRulesTakeRgbaOrRgbWithAlphaAndStyleRulesSetAttributes() throws Exception {
        // For rgba, "=5" matches, so "#ff000080" is split into the fill #ff0000 and an alpha of
        // 0x80 = 128. For rgb, the RGB value and A "0.25" are taken. For style, "ON" matches "on",
        // so stroke becomes #123456.
        SVGDiagram diagram = load(
                rule("rgba", "number", "color", "[{\"Value\":\"=5\",\"RGBA\":\"#ff000080\"},{\"Value\":\"=4\",\"RGBA\":\"#00ff00ff\"}]")
                + rule("rgb", "number", "color", "[{\"Value\":\"=5\",\"RGB\":\"#0000ff\",\"A\":\"0.25\"}]")
                + rule("style", "word", "style", "[{\"Value\":\"ON\",\"Attributes\":[{\"Name\":\"stroke\",\"Value\":\"#123456\"}]},"
                        + "{\"Value\":\"off\",\"Attributes\":[{\"Name\":\"stroke\",\"Value\":\"#654321\"}]}]"));

        PanelMap.revalidate(diagram, new Thing());

        assertEquals("#ff0000", attribute(diagram, "rgba", "fill"));
        // Building the expected value as "" + (128 / 255f) matches Java's own float text exactly
        // rather than a rounded decimal.
        assertEquals("" + (128 / 255f), attribute(diagram, "rgba", "fill-opacity"));
        assertEquals("#0000ff", attribute(diagram, "rgb", "fill"));
        assertEquals("0.25", attribute(diagram, "rgb", "fill-opacity"));
        assertEquals("#123456", attribute(diagram, "style", "stroke"));
    }
}
