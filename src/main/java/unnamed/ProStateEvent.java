package unnamed;

/** Posted on the event bus when the Pro state changed (a purchase was made or restored); kind tells the source. */
public final class ProStateEvent {
    public final int kind;

    public ProStateEvent(int kind) {
        this.kind = kind;
    }
}
