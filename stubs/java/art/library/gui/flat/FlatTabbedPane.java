// Stand-in for the maker's library class art.library.gui.flat.FlatTabbedPane: tabs whose titles
// carry a close control and can be renamed with a double click, reported to a listener.
package art.library.gui.flat;

import art.library.gui.flat.listeners.FlatTabbedPaneListener;

import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

public class FlatTabbedPane extends JTabbedPane {
    private FlatTabbedPaneListener listener = null;
    private boolean titleChange = true;

    public FlatTabbedPane() {
        addChangeListener(e -> {
            int index = getSelectedIndex();
            if (listener != null && index >= 0) listener.open(this, index, getTabComponentAt(index));
        });
    }

    public void setFlatTabbedPaneListener(FlatTabbedPaneListener listener) {
        this.listener = listener;
    }

    public void allowTitleChange(boolean value) {
        titleChange = value;
    }

    public void addTabClose(String title, Component component) {
        addTab(title, component);
        JPanel tab = new JPanel(new FlowLayout(FlowLayout.LEFT, 4, 0));
        tab.setOpaque(false);
        JLabel label = new JLabel(title);
        label.addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                setSelectedIndex(indexOfTabComponent(tab));
            }

            @Override
            public void mouseClicked(MouseEvent e) {
                if (e.getClickCount() != 2 || !titleChange) return;
                String name = JOptionPane.showInputDialog(FlatTabbedPane.this, "Name", label.getText());
                if (name == null) return;
                int index = indexOfTabComponent(tab);
                label.setText(name);
                setTitleAt(index, name);
                if (listener != null) listener.name(FlatTabbedPane.this, index, tab, name);
            }
        });
        JButton close = new JButton("\u00d7");
        close.setBorder(BorderFactory.createEmptyBorder(0, 2, 0, 2));
        close.setContentAreaFilled(false);
        close.setFocusable(false);
        close.addActionListener(e -> {
            if (listener != null) listener.close(this, indexOfTabComponent(tab), tab);
        });
        tab.add(label);
        tab.add(close);
        setTabComponentAt(getTabCount() - 1, tab);
    }

    public void removeTab(Component title) {
        int index = indexOfTabComponent(title);
        if (index >= 0) removeTabAt(index);
    }
}
