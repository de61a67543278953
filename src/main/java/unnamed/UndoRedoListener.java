package unnamed;

/** Undo/redo buttons of an editor screen: the screen steps its edit view's history back or forward. */
public interface UndoRedoListener {
    void onUndo();

    void onRedo();
}
