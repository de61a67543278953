package unnamed;

/** Asks a view to recompute its state and redraw. */
public interface RefreshCallback {
    void refreshView();
}
