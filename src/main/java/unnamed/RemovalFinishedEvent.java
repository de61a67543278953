package unnamed;

/** Posted on the app's event bus when an AI object removal has ended: success tells whether a new picture came. */
public final class RemovalFinishedEvent {
    public final boolean success;

    public RemovalFinishedEvent(boolean success) {
        this.success = success;
    }
}
