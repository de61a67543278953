package unnamed;

/** The lines of a sticker's text and whether it has more than one. */
public final class TextLayoutInfo {
    public final String[] lines;
    public final boolean multiLine;

    public TextLayoutInfo(String[] lines, boolean multiLine) {
        this.lines = lines;
        this.multiLine = multiLine;
    }
}
