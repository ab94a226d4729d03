// Stand-in for the maker's library class art.library.gui.flat.FlatMenuItemCheck: a check menu
// item that can keep its popup open when clicked.
package art.library.gui.flat;

import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JCheckBoxMenuItem;

public class FlatMenuItemCheck extends JCheckBoxMenuItem {
    public void setIcon(URL url) {
        setIcon(url == null ? null : new ImageIcon(url));
    }

    public void setStayOpen(boolean stayOpen) {
        putClientProperty("CheckBoxMenuItem.doNotCloseOnMouseClick", stayOpen);
    }
}
