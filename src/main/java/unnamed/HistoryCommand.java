package unnamed;

/**
 * An undo record (Session.addAction) of items added to the editor (kind 41, the items steps of
 * EditToolClickListener's undo/redo): the steps the added item had then.
 */
public final class HistoryCommand extends IntRecord {
    public final HistoryActionList actions;

    public HistoryCommand(HistoryActionList actions) {
        super(0, 0);
        this.value = 41;
        this.actions = actions;
    }
}
