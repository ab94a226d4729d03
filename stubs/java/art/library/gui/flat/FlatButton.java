// Stand-in for the maker's library class art.library.gui.flat.FlatButton: a flat button that paints
// its own background and border from its look.
package art.library.gui.flat;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Insets;
import java.net.URL;

import javax.swing.ButtonModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;

public class FlatButton extends JButton {
    private final Look look = new Look();

    public FlatButton() {
        setContentAreaFilled(false);
        setBorderPainted(false);
        setFocusPainted(false);
        setRolloverEnabled(true);
        // A click does not take the focus, as on a toolbar.
        setRequestFocusEnabled(false);
    }

    public void setIcon(URL url) {
        setIcon(url == null ? null : new ImageIcon(url));
    }

    public Look getLook() {
        return look;
    }

    /**
     * The width that holds the text, the icon and the insets.
     */
    public int getStringWidth() {
        int width = getText() == null ? 0 : getFontMetrics(getFont()).stringWidth(getText());
        if (getIcon() != null) width += getIcon().getIconWidth() + (width > 0 ? getIconTextGap() : 0);
        Insets insets = getInsets();
        return width + insets.left + insets.right;
    }

    @Override
    protected void paintComponent(Graphics g) {
        ButtonModel model = getModel();
        boolean selected = model.isPressed() || model.isSelected();
        Color background = look.colorBackground;
        if (model.isRollover() && look.colorBackgroundRollover != null) background = look.colorBackgroundRollover;
        if (selected && look.colorBackgroundSelected != null) background = look.colorBackgroundSelected;
        g.setColor(background);
        g.fillRect(0, 0, getWidth(), getHeight());
        if ((model.isRollover() && look.borderRollover) || (selected && look.borderSelected) || (look.focus && isFocusOwner())) {
            g.setColor(look.colorBorder);
            g.drawRect(0, 0, getWidth() - 1, getHeight() - 1);
        }
        super.paintComponent(g);
    }

    public static class Look {
        public boolean focus = true;
        public boolean borderRollover = true;
        public boolean borderSelected = true;
        public Color colorBackground = new Color(0xE4E4E4);
        public Color colorBorder = new Color(0x5A7FB0);
        public Color colorBackgroundSelected = new Color(0xB4C8E4);
        public Color colorBackgroundRollover = new Color(0xD2DCEC);
    }
}
