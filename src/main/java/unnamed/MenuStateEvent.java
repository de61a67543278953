package unnamed;

/** Posted on the event bus to enable or disable an entry of the editor's bottom menu. */
public final class MenuStateEvent {
    public final int kind;
    public int index;
    public int type;
    public boolean enabled;

    public MenuStateEvent(int kind) {
        this.kind = kind;
    }
}
