package unnamed;

/**
 * Undo record (kind 1) of a photo of the page replaced by an edited copy: before and after. first tells where it
 * came from (1 crop, 47 AI crop); EditToolClickListener restores before on undo and after on redo.
 */
public final class SaveEditCommand extends IntRecord {
    public final LayerSnapshot before;
    public final LayerSnapshot after;

    public SaveEditCommand(LayerSnapshot before, LayerSnapshot after, int source) {
        super(source, 0);
        this.value = 1;
        this.before = before;
        this.after = after;
    }
}
