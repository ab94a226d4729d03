// Stand-in for the maker's library class art.library.vmsboard.BoardText: a text object on a VMS board with its colours as ARGB ints.
package art.library.vmsboard;

public class BoardText {
    public String text;
    public int colorBackground;
    public int colorForeground;

    public void setText(String text) {
        this.text = text;
    }
}
