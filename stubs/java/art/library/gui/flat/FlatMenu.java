// Stand-in for the maker's library class art.library.gui.flat.FlatMenu: a menu with an icon
// read from a URL.
package art.library.gui.flat;

import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JMenu;

public class FlatMenu extends JMenu {
    public void setIcon(URL url) {
        setIcon(url == null ? null : new ImageIcon(url));
    }
}
