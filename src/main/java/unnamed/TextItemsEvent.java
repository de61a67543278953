package unnamed;

/** Editor event: the text items changed; kind 1 = their fonts/styles were reset (offline pro-item check). */
public final class TextItemsEvent {
    public final int kind;

    public TextItemsEvent(int kind) {
        this.kind = kind;
    }
}
