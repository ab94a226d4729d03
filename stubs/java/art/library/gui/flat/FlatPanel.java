// Stand-in for the maker's library class art.library.gui.flat.FlatPanel: a panel.
package art.library.gui.flat;

import javax.swing.JPanel;

public class FlatPanel extends JPanel {
}
