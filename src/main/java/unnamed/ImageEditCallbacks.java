package unnamed;

/** What the editor's screen and tools tell the image-edit presenter. */
public interface ImageEditCallbacks {
    /** Whether the presenter can act now. */
    boolean isAvailable();

    /** The rotate mode was switched on or off. */
    void onRotationChanged(boolean rotating);

    /** The selection changed (selectionCount items selected): the menus follow. */
    void updateUi(int selectionCount);

    /** The pending changes are applied (true) or dropped (false). */
    void applyChanges(boolean apply);
}
