package unnamed;

/** A text style preset the user applied (table of recent presets): the preset's font path and its list index. */
public final class PresetRecord {
    public long id;
    public String path;
    public int itemIndex;
    public long time;
}
