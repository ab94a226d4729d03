// Stand-in for the maker's library class art.library.vmsboard.BoardDocument: a VMS board document, the list of objects drawn on the board.
package art.library.vmsboard;

public class BoardDocument {
    public java.util.List<BoardText> lobject;
}
