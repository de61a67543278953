package unnamed;

/** The lines of a sticker's text, how many of them are not blank, and whether that is more than one. */
public final class TextLayoutInfo {
    public final String[] lines;
    public final int lineCount;
    public final boolean multiLine;

    public TextLayoutInfo(String[] lines, boolean multiLine) {
        this(lines, lines != null ? lines.length : 0, multiLine);
    }

    public TextLayoutInfo(String[] lines, int lineCount, boolean multiLine) {
        this.lines = lines;
        this.lineCount = lineCount;
        this.multiLine = multiLine;
    }
}
