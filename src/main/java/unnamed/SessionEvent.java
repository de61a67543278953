package unnamed;

/**
 * A named step of the editor's history (Session.post): {@code type} says which tool made it (1: the texts of the
 * page were edited).
 */
public final class SessionEvent {
    public final int type;

    public SessionEvent(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "SessionEvent(" + type + ")";
    }
}
