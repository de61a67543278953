package unnamed;

/**
 * Presenter of the eraser screen (EraserFragment): steps the selected item's masks back or forward (its history) and
 * keeps whether the brush erases (true) or restores (false) the item.
 */
public class EraserPresenter extends ImageEditPresenter {
    public boolean eraseEnabled = true;

    public void setEraseEnabled(boolean enabled) {
        eraseEnabled = enabled;
    }

    public boolean undo() {
        EditItem item = EditorManager.getInstance().getSelectedItem();
        boolean done = item != null && item.history.stepBack();
        if (done) {
            showMask(item);
        }
        return done;
    }

    public boolean redo() {
        EditItem item = EditorManager.getInstance().getSelectedItem();
        boolean done = item != null && item.history.stepForward();
        if (done) {
            showMask(item);
        }
        return done;
    }

    /** The item shows the mask of its history's current step, as the page's reset (h0) shows the first one. */
    private void showMask(EditItem item) {
        if (item instanceof ImageEditView2) {
            ((ImageEditView2) item).drawMask(item.history.currentBitmap());
            ((ImageEditView2) item).copySourceToMask();
        }
        if (view instanceof BaseEditFragment2) {
            ((BaseEditFragment2) view).onScaleChanged(1);
        }
    }
}
