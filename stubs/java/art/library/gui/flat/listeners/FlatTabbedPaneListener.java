// Stand-in for the maker's library class art.library.gui.flat.listeners.FlatTabbedPaneListener:
// told when a tab of a FlatTabbedPane is closed, opened (selected) or renamed.
package art.library.gui.flat.listeners;

import art.library.gui.flat.FlatTabbedPane;

import java.awt.Component;

public abstract class FlatTabbedPaneListener {
    public abstract void close(FlatTabbedPane flatTabbedPane, int index, Component title);

    public abstract void open(FlatTabbedPane flatTabbedPane, int index, Component title);

    public abstract void name(FlatTabbedPane flatTabbedPane, int index, Component title, String name);
}
