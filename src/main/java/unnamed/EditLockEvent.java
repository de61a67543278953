package unnamed;

/** Posted on the event bus when a tool page locks the editor's items (locked) or lets them go again. */
public final class EditLockEvent {
    public final boolean locked;

    public EditLockEvent(boolean locked) {
        this.locked = locked;
    }
}
