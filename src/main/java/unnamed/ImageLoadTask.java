/*
 * Rebuilds and renders the editor's layers in the background, then reports the outcome to an
 * ImageEditPresenter. onPreExecute resets the editor when needed, selects the first layer, builds
 * layers from the face list with landmark points and sets progress to 15. doInBackground applies
 * the layers with applyAll when useFastPath is set and with applyLayers otherwise. It retries once
 * after rebuilding them, and on OutOfMemoryError frees memory and tries again without a presenter.
 * onPostExecute sets progress to 100 and passes the boolean result to applyChanges. The
 * PhotoSaveManager in params carries progressListener, busy, loading, appContext and mainHandler
 * across these steps.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.FutureTask;

public final class ImageLoadTask extends BackgroundTask2 {

    public ImageEditPresenter listener;
    public final PointF[][] landmarkPoints;
    public final boolean useFastPath;
    public final boolean keepState;
    public final List faceList;
    public final PhotoSaveManager params;
    public final BitmapCache2 bitmapCallback;

    public ImageLoadTask(PhotoSaveManager params, List faceList, PointF[][] landmarkPoints, boolean useFastPath, boolean keepState, ImageEditPresenter listener, BitmapCache2 bitmapCallback) {
        this.params = params;
        this.useFastPath = useFastPath;
        this.keepState = keepState;
        this.faceList = faceList;
        this.listener = listener;
        this.bitmapCallback = bitmapCallback;
        this.landmarkPoints = landmarkPoints;
        // With useFastPath, each selected TextSticker or ImageEditView2 has its selection cleared
        // before the task runs. Selected items of other types, and all unselected items, are left
        // as they are.
        if (useFastPath) {
            String tag = EditorUtils.logTag;
            ArrayList items = EditorManager.getInstance().items;
            int size = items.size();
            int index = 0;

            while (index < size) {
                Object item = items.get(index);
                index++;
                EditItem editItem = (EditItem) item;
                if (editItem.selected) {
                    if (!(editItem instanceof TextSticker) && !(editItem instanceof ImageEditView2)) {
                        String itemTag = EditorUtils.logTag;
                        continue;
                    }
                    editItem.clearSelection();
                }
            }
        }
    }

    @Override
    public Object doInBackground(Object[] objectArr) {
        Void[] voids = (Void[]) objectArr;
        boolean photo = this.useFastPath;
        Logger2.log(StringCodec.decode("", ""),
                StringCodec.decode("", ""));
        EditorManager manager = EditorManager.getInstance();
        MultiLayerEditor layers = manager.getMultiLayerEditor();

        PhotoSaveManager dor = this.params;
        boolean result = false;
        FutureTask<?> task = this.future;
        // Without a multi-layer editor no work is done: result stays false and only the
        // cancellation check below runs.
        if (layers != null) {
            // A task that is already cancelled returns FALSE at once, leaving the layers untouched
            // and posting nothing.
            if (task.isCancelled()) {
                Logger2.log(StringCodec.decode("", ""),
                        StringCodec.decode("", ""));
                return Boolean.FALSE;
            }

            PhotoMaskView photoMaskView = layers.getActiveLayer();
            ProgressCallback progressCallback = dor.progressListener;
            Context context = dor.appContext;
            // A non-null progressListener makes the active photo's rotation, flips and matrix
            // return to their defaults before the layers are applied. The listener is then set to
            // null, so later steps on these params treat it as absent.
            if (progressCallback != null) {
                Logger2.log(StringCodec.decode("", ""),
                        StringCodec.decode("", ""));
                if (EditorUtils.isPhotoItem(photoMaskView)) {
                    layers.setRotation(0.0F);
                    photoMaskView.setRotation(0.0F);
                    photoMaskView.flipH = false;
                    photoMaskView.flipV = false;
                    photoMaskView.matrix.reset();
                    photoMaskView.initMatrix();
                    manager.resetEditor();
                }

                dor.progressListener = null;
            }

            // Leaving through break finished skips the recovery code. An OutOfMemoryError in
            // clear() or in either apply path falls through to the recovery instead.
            finished:
            {
                OutOfMemoryError error;
                outOfMemory:
                {
                    try {
                        layers.pendingRemovals.clear();
                    } catch (OutOfMemoryError e) {
                        error = e;
                        break outOfMemory;
                    }

                    PointF[][] points = this.landmarkPoints;
                    List faces = this.faceList;
                    boolean atLeastApi30;
                    // Both apply methods get the presenter and the progress value 15, and their
                    // boolean becomes the result.
                    if (!photo) {
                        try {
                            result = layers.applyLayers(this.listener, 15);
                            atLeastApi30 = Build.VERSION.SDK_INT >= 30;
                            // Retry after rebuilding the layers from the face list
                            if (!result && atLeastApi30 && faces != null && faces.size() > 0) {
                                // Missing landmark points are replaced with createPoints sized to
                                // the face count; for example, three faces give createPoints(3).
                                if (points == null) {
                                    points = BlockedModes.createPoints(faces.size());
                                }

                                layers.updateLayers(this.faceList, points, dor.busy, true, false);
                                result = layers.applyLayers(this.listener, 15);
                            }

                            // For a single photo layer, saved settings are imported from the file
                            // path resolved from the photo's source Uri.
                            if (layers.isSingleLayer() && EditorUtils.isPhotoItem(photoMaskView)) {
                                SettingsStore.importSettings(context, UriUtils.getRealPathFromUri(context, photoMaskView.sourceUri));
                            }

                            Logger2.log(StringCodec.decode("", ""),
                                    StringCodec.decode("", "") + result);
                            break finished;
                        } catch (OutOfMemoryError e) {
                            error = e;
                        }
                    } else {
                        try {
                            result = layers.applyAll(this.listener, 15);
                            atLeastApi30 = Build.VERSION.SDK_INT >= 30;
                            // Uses the same single retry as the applyLayers path: it runs only on
                            // API 30 or later and only with a non-empty face list.
                            if (!result && atLeastApi30 && faces != null && faces.size() > 0) {
                                if (points == null) {
                                    points = BlockedModes.createPoints(faces.size());
                                }

                                layers.updateLayers(this.faceList, points, dor.busy, true, false);
                                result = layers.applyAll(this.listener, 15);
                            }

                            Logger2.log(StringCodec.decode("", ""),
                                    StringCodec.decode("", "") + result);
                            break finished;
                        } catch (OutOfMemoryError e) {
                            error = e;
                        }
                    }
                }

                // Free memory and retry without a presenter
                layers.release();
                System.gc();
                Logger2.log(StringCodec.decode("", ""), ViewUtils2.getStackTraceString(error));
                // The second attempt runs only when result is still false. If the error came after
                // a successful apply, for example during importSettings, the true result is kept.
                // The second attempt passes a null presenter and 0 instead of 15.
                if (!result) {
                    if (photo) {
                        result = layers.applyAll(null, 0);
                    } else {
                        result = layers.applyLayers(null, 0);
                    }
                }

                Logger2.log(StringCodec.decode("", ""),
                        StringCodec.decode("", "") + result);
            }

            // On success the layers get a background. With a cache and a single layer, the first
            // layer's thumbnail is scaled to the screen and stored under its source path if
            // BitmapUtils.isValid accepts it.
            if (result) {
                layers.ensureBackground();
                BitmapCache2 callback = this.bitmapCallback;
                if (callback != null && layers.isSingleLayer()) {
                    BaseImageEditor bitmapStash = layers.getFirstLayer();
                    Bitmap config = ViewUtils.scaleBitmapToScreen(context, bitmapStash.thumbnailSource.getBitmap(), false);
                    if (BitmapUtils.isValid(config)) {
                        callback.put(config, bitmapStash.sourcePath);
                    }
                }
            }
        }

        Logger2.log(StringCodec.decode("", ""),
                StringCodec.decode("", ""));
        // If the task has been cancelled by this point and a presenter is set, it posts
        // ActionRunnable4 with code 4, this task and the result through mainHandler.
        if (task.isCancelled()) {
            Logger2.log(StringCodec.decode("", ""),
                    StringCodec.decode("", ""));
            if (this.listener != null) {
                dor.mainHandler.post(new ActionRunnable4(4, this, result));
            }
        }

        return result;
    }

    @Override
    public void onPostExecute(Object obj) {
        Boolean async;
        // A null result is treated as false and reported as an IllegalArgumentException before it
        // is used.
        async = (Boolean) obj;
        Logger2.log(StringCodec.decode("", ""), StringCodec.decode("", "") + async);
        PhotoSaveManager dor = this.params;
        // loading is cleared first, so it is false on every path below.
        dor.loading = false;
        if (async == null) {
            async = Boolean.FALSE;
            FeedbackUtils.reportException(new IllegalArgumentException(StringCodec.decode("", "")));
        }

        // In transform mode the crop is resized to the shared canvasRect, unless keepState is
        // true.
        if (EditorUtils.isTransformMode() && !this.keepState) {
            EditorUtils.resizeCropIfActive(PhotoSaveManager.canvasRect);
        }

        ImageEditPresenter presenter = this.listener;
        if (presenter != null) {
            presenter.setProgress(100);
            // Without a photo in the editor, the result is replaced by false and an
            // IllegalStateException is reported.
            if (EditorUtils.hasPhoto()) {
                this.listener.applyChanges(async);
            } else {
                FeedbackUtils.reportException(new IllegalStateException(StringCodec.decode("", "")));
                this.listener.applyChanges(false);
            }
        }

    }

    @Override
    public void onPreExecute() {
        Logger2.log(StringCodec.decode("", ""),
                StringCodec.decode("", ""));
        EditorManager manager = EditorManager.getInstance();
        // The editor is reset here only when the current editor is a MultiLayerEditor and no
        // progressListener is set. With a listener, doInBackground does its own reset of the
        // photo.
        boolean isMultiLayer = manager.getCurrentEditor() instanceof MultiLayerEditor;
        PhotoSaveManager dor = this.params;
        if (isMultiLayer && dor.progressListener == null) {
            manager.resetEditor();
        }

        MultiLayerEditor multiLayerEditor = manager.getMultiLayerEditor();
        String tag = EditorUtils.logTag;
        List faces = this.faceList;
        if (multiLayerEditor != null) {
            // Selection moves to the first layer only when no progressListener is set.
            if (dor.progressListener == null) {
                multiLayerEditor.selectedIndex = 0;
            }

            // Layers are rebuilt only for a non-empty face list. The last argument tells
            // updateLayers whether a progressListener is set. The fourth argument is false here
            // but true in the doInBackground retry.
            if (faces != null && faces.size() > 0) {
                PointF[][] points = this.landmarkPoints;
                if (points == null) {
                    points = BlockedModes.createPoints(faces.size());
                }

                boolean busy = dor.busy;
                boolean progressListener = dor.progressListener != null;
                multiLayerEditor.updateLayers(this.faceList, points, busy, false, progressListener);
                if (points != null) {
                    Logger2.logAtLevel(3, StringCodec.decode("", ""),
                            StringCodec.decode("", "") + faces.size()
                            + StringCodec.decode("", "") + points.length);
                }
            }
        }

        ImageEditPresenter callback = this.listener;
        if (callback != null) {
            // singleItem is true for zero or one face and false for a null list; for example, a
            // one-element list gives true.
            if (faces != null) {
                callback.setSingleItem(faces.size() <= 1);
            } else {
                callback.setSingleItem(false);
            }

            // The value 15 matches the progress value passed to the apply calls in doInBackground;
            // onPostExecute later sets 100.
            this.listener.setProgress(15);
        }

    }
}
