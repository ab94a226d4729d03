// Stand-in for the maker's library class art.library.gui.flat.FlatPopupMenu: a popup menu.
package art.library.gui.flat;

import javax.swing.JPopupMenu;

public class FlatPopupMenu extends JPopupMenu {
}
