package unnamed;

/** The last text split into lines: CommonUtils3.splitLines keeps it, TextSticker clears it when its text changes. */
public final class LayoutCacheEntry {
    public Object text;
    public Object lines;
    public int lineCount;
    public boolean multiLine;
}
