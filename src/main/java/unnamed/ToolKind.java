package unnamed;

/**
 * The tools of the background page's list (ToolListFragment): the ratio crop, the blur and the template packs
 * ({@link #CONFIG}); {@link #code} is the tool's place in the list and the page's edit mode while it is open.
 */
public enum ToolKind {
    CROP(0),
    BLUR(1),
    CONFIG(2);

    public final int code;

    ToolKind(int code) {
        this.code = code;
    }
}
