package unnamed;

/** Undo record of the texts: kind 1 = the texts were moved on the canvas. */
public final class TextStateAction extends IntRecord {
    public final int kind;

    public TextStateAction(int kind) {
        this.kind = kind;
    }
}
