package unnamed;

/**
 * Options of one edit step as CutoutHelper's copy constructor reads them: only copied, never read by type, so the
 * values are kept as they come.
 */
public final class EditOptions {
    public Object title;
    public Object tag;
    public Object value;
    public Object extra;
    public Object start;
    public Object end;
    public Object width;
    public Object height;
    public Object color;
    public Object flags;
}
