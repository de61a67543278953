package unnamed;

/** The companion object of a page class (ModeDialogFragment.Companion): it holds nothing, callers only touch it. */
public final class WindowWrapper {
    public final int kind;

    public WindowWrapper(int kind) {
        this.kind = kind;
    }
}
