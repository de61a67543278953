package unnamed;

/**
 * Presenter of the eraser screen (EraserFragment): steps the selected layer's history back or forward and keeps
 * whether the brush erases (true) or restores (false) the layer.
 */
public class EraserPresenter extends ImageEditPresenter {
    public boolean eraseEnabled = true;

    public void setEraseEnabled(boolean enabled) {
        eraseEnabled = enabled;
    }

    public boolean undo() {
        EditItem item = EditorManager.getInstance().getSelectedItem();
        boolean done = item != null && item.undo();
        if (done && view instanceof BaseEditFragment2) {
            ((BaseEditFragment2) view).refreshViews();
        }
        return done;
    }

    public boolean redo() {
        EditItem item = EditorManager.getInstance().getSelectedItem();
        boolean done = item != null && item.redo();
        if (done && view instanceof BaseEditFragment2) {
            ((BaseEditFragment2) view).refreshViews();
        }
        return done;
    }
}
