package unnamed;

/** Undo/redo requests of an edit view's history, handled by the screen that owns the view. */
public interface ReshapeListener {
    void undo();

    void redo();
}
