package unnamed;

/** Posted on the app event bus when a page shows or hides the editor's undo/redo tool bar (BlemishFragment). */
public final class ToolbarEvent {
    public final boolean visible;

    public ToolbarEvent(boolean visible) {
        this.visible = visible;
    }
}
