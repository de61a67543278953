/*
 * Runs editor setup on a background thread and reports back when it is done. runInBackground first
 * releases the current multi-layer editor if the task is not cancelled. It then looks the editor
 * up again, binds its first layer to a GalleryItem taken from the editor's layer tags, and applies
 * and renders every layer, returning a status code. finishTask runs afterwards: it calls the setup
 * listener only if the task was not cancelled. It then clears both the listener and the shared
 * EditorSetupHost.currentTask reference.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Stack;

public final class AsyncSetupTask extends BackgroundTask2 {
    public final EditorSetupHost owner;
    public ImageEditPresenter callback;
    public final int mode;

    /**
     * The listener is cast to ImageEditPresenter, so any other SetupListener type throws
     * ClassCastException here. mode is always 1, so runInBackground always takes the initialize
     * branch.
     */
    public AsyncSetupTask(EditorSetupHost zpc, SetupListener onExecuteCallback) {
        super();
        this.owner = zpc;
        this.callback = (ImageEditPresenter) onExecuteCallback;
        this.mode = 1;
    }

    @Override
    public final Object runInBackground(Object[] voidArr) {
        Void[] voidArr2 = (Void[]) voidArr;

        if (!futureTask.isCancelled()) {
            this.owner.getClass();
            MultiLayerEditor multiLayerEditor = EditorManager.getInstance().getMultiLayerEditor();
            if (multiLayerEditor != null) {
                multiLayerEditor.release();
            }
        }

        final boolean isInitialize = this.mode == 1;
        int result = 0;

        final EditorSetupHost owner = this.owner;
        owner.getClass();
        // The editor is fetched again rather than reusing the one released above, so this works on
        // whatever EditorManager holds now.
        final MultiLayerEditor multiLayerEditor = EditorManager.getInstance().getMultiLayerEditor();
        if (multiLayerEditor != null) {
            final BaseImageEditor imageEditor = multiLayerEditor.getFirstLayer();
            final ArrayList layerTags = multiLayerEditor.layerTags;
            final GalleryItem field = layerTags.size() > 0 ? (GalleryItem) ListUtils.itemAt(1, layerTags) : null;
            if (field == null) {
                Logger2.log(EditorSetupHost.TAG, Strings.concat("", ""));
                // Without a media item no layer is bound or rendered, and the task returns 768
                // instead of 0.
                result = 768;
            } else {
                imageEditor.setMediaInfo(field);
                if (isInitialize) {
                    // On initialize, an empty edit stack triggers EditorGlobals.onEmptyHistory
                    // before the layers are applied.
                    if (((Stack) Session.getInstance().editStack).isEmpty()) {
                        EditorGlobals.onEmptyHistory();
                    }
                } else if (((Stack) Session.getInstance().editStack).size() == 1) {
                    imageEditor.progressCallback = new ProgressCallback();
                    imageEditor.editParams = new EditParams();
                }
                // All layers are applied before the render request, so the render reflects the new
                // media info.
                multiLayerEditor.applyAll(null, 0);
                multiLayerEditor.requestRender(2);
            }
        } else {
            // No editor at all gives 263; 0 is returned only when a media item was bound and
            // rendered.
            result = 263;
        }

        return result;
    }

    @Override
    public final void finishTask(Object obj) {
        Integer num = (Integer) obj;

        if (!futureTask.isCancelled()) {
            if (this.callback != null) {
                ((SetupListener) this.callback).onSetupComplete();
            }
        }

        // These references are cleared even when the task was cancelled, so a later task starts
        // with no stale listener.
        this.callback = null;
        EditorSetupHost.currentTask = null;
    }
}
