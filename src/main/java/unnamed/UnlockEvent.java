package unnamed;

/** Sent over EventChannelHolder when locked content is unlocked (AdUnlockFragment, reward ad shown). */
public final class UnlockEvent implements AppEvent {
    public final EventKind kind;

    public UnlockEvent(EventKind kind) {
        this.kind = kind;
    }

    @Override
    public String toString() {
        return "UnlockEvent(" + kind + ")";
    }
}
