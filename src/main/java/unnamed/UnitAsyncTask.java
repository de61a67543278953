/*
 * Reapplies the photo's effects in the background. onPreExecute hides the overlay, doInBackground
 * calls reapplyEffects on the renderer, and onPostExecute reports a layer change and calls onUndo
 * on the host's view.
 */
package unnamed;

public final class UnitAsyncTask extends BackgroundTask2 {
    public final PhotoEditorFragment taskHost;
    public final PhotoMaskView renderer;

    public UnitAsyncTask(PhotoEditorFragment photoEditorFragment, PhotoMaskView photoCanvasView) {
        this.taskHost = photoEditorFragment;
        this.renderer = photoCanvasView;
    }

    @Override
    public final Object doInBackground(Object[] voids) {
        renderer.reapplyEffects();
        return null;
    }

    @Override
    public final void onPostExecute(Object aVoid) {
        // taskHost is read as a BasePresenter to reach its view, which is cast to
        // BaseEditFragment2 for both calls.
        BasePresenter presenter = this.taskHost;
        ((BaseEditFragment2) presenter.view).onLayerChanged(1, true, true);
        ((BaseEditFragment2) presenter.view).onUndo();
    }

    @Override
    public final void onPreExecute() {
        ((BaseEditFragment2) taskHost.view).hideOverlay();
    }
}
