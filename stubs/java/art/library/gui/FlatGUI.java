// Stand-in for the maker's library class art.library.gui.FlatGUI: sets up the shared look of the
// flat components, of which the viewers use the cursors.
package art.library.gui;

import java.awt.Cursor;
import java.util.HashMap;
import java.util.Map;

public class FlatGUI {
    public static LookDesign lookDesign = null;

    public static void initialise() {
        lookDesign = new LookDesign();
    }

    public static class LookDesign {
        private final Map<String, Cursor> cursors = new HashMap<String, Cursor>();

        private LookDesign() {
            cursors.put("cursor.pressed", Cursor.getPredefinedCursor(Cursor.MOVE_CURSOR));
            cursors.put("cursor.hand", Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        }

        public Cursor getCursor(String name) {
            return cursors.getOrDefault(name, Cursor.getDefaultCursor());
        }
    }
}
