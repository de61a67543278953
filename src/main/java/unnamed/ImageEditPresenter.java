/*
 * Drives the photo editing screen. load decodes the flag bits into the mode fields, picks an
 * aspect ratio, sizes the canvas and starts an ImageLoadTask; when rotation is locked and a
 * session already exists, it goes straight to applyChanges(true) instead. Depending on those
 * fields, applyChanges replays undo or redo bundles, restores size and offset, or commits overlay
 * items, and then resets the toolbar. The rotation, flip, zoom and crop-reset methods change the
 * active layer's matrices, mark the session dirty and refit the shared cropView. The flip, rotate
 * and crop-reset methods call hasSession first, because the session field can be null and is
 * re-fetched there.
 */
package unnamed;

import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;

public abstract class ImageEditPresenter extends BasePresenter implements ImageEditCallbacks, FitCallback {
    public static final String TAG = Strings.decode("", "");
    /**
     * Bitmask set by load. Bits 1 and 2 pick the undo and redo replays in applyChanges and hide
     * progress. The other bits set fields: 4 sets cropMode, 8 saveOnExit, 16 finishOnExit, 32 the
     * rotation lock and 64 fromCamera.
     */
    public int flags = 0;
    /**
     * Raw list of GalleryItem objects; many branches run only when it holds exactly one item.
     */
    public List selectedItems;
    public Rect cropRect;
    public PointF[][] cropPoints;
    public ProgressCallback listener;
    public boolean cropMode;
    /**
     * Taken at construction and re-fetched by hasSession while it is null.
     */
    public MultiLayerEditor session = EditorManager.getInstance().getSession();
    /**
     * Comes from saver.updateCanvasSize, or is forced to true when load skips loading;
     * applyChanges then calls finishEditing instead of prepareView.
     */
    public boolean rotationLocked;
    public boolean saveOnExit;
    public boolean fromCamera;
    /**
     * Receives each fitted crop rectangle, mostly alongside EditorUtils.resizeCropIfActive, so the
     * overlay and the active crop share bounds.
     */
    public final CanvasFitter cropView = CanvasFitter.create(context, this);
    public boolean finishOnExit;
    /**
     * Only the latest EditTask is kept; runTask cancels it before replacing it.
     */
    public EditTask currentTask;
    public final Executor executor = TaskExecutor.executor;

    @Override
    public boolean isAvailable() {
        return false;
    }

    /**
     * 切換旋轉模式。
     */
    @Override
    public void onRotationChanged(boolean z) {
        // The view can be detached; the mode index is still recomputed and applied to the page.
        if (view != null) {
            ((EditorView) view).setMenuEnabled(z);
        }

        int index = AppPrefs.getStoredIndexWithDefault(context, z);
        // While enabled, only indices 7 and 1 are kept; for example, a stored 3 becomes 1.
        if (z && index != 7 && index != 1) {
            index = 1;
        }
        Logger2.log(getTag(), Strings.decode("", "") + index);
        // Mode 4 overrides any stored or adjusted index with 2.
        if (AppState.isMode4()) {
            index = 2;
        }

        MultiLayerEditor page = EditorUtils.currentPage();
        if (page != null) {
            BaseImageEditor photoMaskView = page.getActiveLayer();
            // The index is written only on a single-layer page that has an active layer.
            if (page.isSingleLayer() && photoMaskView != null) {
                photoMaskView.mode = index;
            }
        }
    }

    /**
     * 依據目前的編輯狀態更新 UI。
     */
    @Override
    public void updateUi(int selectionCount) {
        // 清空選單
        ((EditorView) view).clearMenu();
        ((EditorView) view).showCropMode();
        // Bits 1 or 2 mean a history replay, which shows the menu; otherwise the empty state is
        // shown with the menu enabled.
        boolean hasLayers = (flags & 1) != 0 || (flags & 2) != 0;
        if (hasLayers) {
            ((EditorView) view).showMenu();
        } else {
            ((EditorView) view).showEmptyState();
            ((EditorView) view).enableMenu();
        }
        ((EditorView) view).setInteractive(false);
        ((EditorView) view).setMenuEnabled(selectionCount == 1);
    }

    /**
     * Re-fetches the session only while the field is null and reports whether one exists, so a
     * non-null session is kept on later calls.
     */
    public boolean hasSession() {
        if (session == null) {
            session = EditorManager.getInstance().getSession();
        }
        return Objects.nonNull(session);
    }

    public float getScale() {
        return ((EditorView) view).getScale();
    }

    /**
     * Sets the item to 0.94 of its base scale by post-scaling the matrix around the pivot by the
     * ratio of target to current scale. With baseScale 2 and scale 1, f is 1.88 and scaleFactor is
     * 1.88; a second call then gets scaleFactor 1 and nothing changes. mappedPoints are remapped
     * so they match the new matrix.
     */
    public final void zoomItem(PhotoMaskView photoMaskView) {
        float px = photoMaskView.getPivotX();
        float py = photoMaskView.getPivotY();
        photoMaskView.zoomLevel = 0.94f;
        float f = (float) (photoMaskView.zoomLevel * photoMaskView.baseScale);
        float scaleFactor = f / (float) photoMaskView.scale;
        photoMaskView.matrix.postScale(scaleFactor, scaleFactor, px, py);
        photoMaskView.matrix.mapPoints(photoMaskView.mappedPoints, photoMaskView.points);
        photoMaskView.scale = f;
        ((EditorView) view).refreshView();
    }

    /**
     * Fits a rect with aspect ratio newScale inside the canvas with margins and hands that same
     * rect to the crop view, the active crop and SnapController, so all three agree on bounds.
     */
    public final void zoomCropRect(float newScale) {
        Rect canvasRect = ViewUtils.getCanvasRect(context);
        Rect fittedCropRect = ViewUtils.fitAspectRatioWithMargin(canvasRect, newScale, ViewUtils2.getMarginPx(context));
        cropView.fit(fittedCropRect);
        EditorUtils.resizeCropIfActive(fittedCropRect);

        SnapController.getInstance(context).setBounds(fittedCropRect);
        ((EditorView) view).refreshView();
    }

    @Override
    public void applyChanges(boolean yes) {
        // Nothing happens without both a view and a session.
        if (view == null || !hasSession()) {
            return;
        }
        // A false argument is reported as an exception and closes the editor without touching any
        // layer.
        if (!yes) {
            FeedbackUtils.reportException(new IllegalStateException(Strings.decode("", "")));
            // 沒有更動
            ((EditorView) view).closeEditor();
            return;
        }
        // The layer replay and finish steps below run only for a single selected item.
        boolean isEditorFlow = selectedItems != null && selectedItems.size() == 1;
        // Crop mode shows the crop layout. A single item also does, unless the tool list is open
        // or mode 4 is active.
        if (EditorUtils.isCropMode()) {
            ((EditorView) view).showCropMode();
        } else if (isEditorFlow && !((EditorView) view).isFragmentShown(ToolListFragment.class) && !AppState.isMode4()) {
            ((EditorView) view).showCropMode();
        } else {
            ((EditorView) view).showNormalMode();
        }

        if (isEditorFlow) {
            // Crop-mode loads skip replay and finishing and only refresh the filter or effect
            // panels.
            if (!cropMode) {
                if (saveOnExit) {
                    Logger2.log(TAG, Strings.decode("", ""));
                    String label = AppPrefs.getStoredLabel(context);
                    // The stored label's position in LocaleConfig.supported selects the locale;
                    // List.indexOf gives -1 when the label is absent.
                    int index = LocaleConfig.supported.indexOf(label);
                    LocaleConfig.wrap(context, index);
                    session.resume();
                    String path = ((GalleryItem) selectedItems.get(0)).path;
                    EditorManager.getInstance().setCurrentPath(path);
                    ArrayList tags = session.getLayerTags();
                    // Layer tags are set as current tags and pushed as one undo entry, but only
                    // when at least one tag exists.
                    if (!tags.isEmpty()) {
                        session.setTags(tags);
                        session.pushUndo(tags);
                    }
                    ((EditorView) view).reloadImage();
                } else if ((flags & 1) == 1) {
                    // Bit 1 replays undo. In scale mode 7, the bundle that ListHelper.fromEnd
                    // returns from the active layer's undo stack is added to its redo stack and
                    // its flags are restored.
                    if (session.getScaleMode() == 7) {
                        PhotoMaskView photoMaskView = session.getActiveLayer();
                        if (photoMaskView != null) {
                            if (photoMaskView.undoStack != null && photoMaskView.undoStack.size() > 0) {
                                Bundle bundle = (Bundle) ListHelper.fromEnd(1, photoMaskView.undoStack);
                                if (photoMaskView.redoStack != null) {
                                    photoMaskView.redoStack.add(bundle);
                                }
                                photoMaskView.restoreFlags(bundle);
                            }
                            // savedMode counts quarter turns, so 1 rotates 90 degrees and 3
                            // rotates 270; 0 resets the crop to mode 7 over the whole canvas
                            // instead.
                            int savedMode = photoMaskView.savedMode;
                            if (savedMode != 0) {
                                rotate(savedMode * 90);
                            } else {
                                Rect canvasRect = ViewUtils.getCanvasRect(context);
                                resetCrop(false, 7, canvasRect);
                            }
                            // After an odd quarter turn (1 or 3) the axes are swapped, so a saved
                            // horizontal flip is replayed as vertical and the reverse. The flip
                            // methods then choose the axis again from the layer's rotation.
                            if (savedMode != 1 && savedMode != 3) {
                                if (photoMaskView.savedFlipX) {
                                    flipHorizontal();
                                }
                                if (photoMaskView.savedFlipY) {
                                    flipVertical();
                                }
                            } else {
                                if (photoMaskView.savedFlipX) {
                                    flipVertical();
                                }
                                if (photoMaskView.savedFlipY) {
                                    flipHorizontal();
                                }
                            }
                        }
                        List items = EditorManager.getInstance().items;
                        // Enabled text, image and filter overlays undo their own step so they
                        // match the layer.
                        for (Object o : items) {
                            EditItem item = (EditItem) o;
                            if (item.enabled && (item instanceof TextSticker ||
                                    item instanceof ImageEditView2 ||
                                    item instanceof FilterLayer)) {
                                item.undo();
                            }
                        }
                        EditorUtils.updateVisibleItems();
                    } else {
                        // Outside scale mode 7, the undo replay reduces to session.isReady.
                        session.isReady();
                    }
                } else if ((flags & 2) == 2) {
                    // Bit 2 replays redo on every layer. Each layer's bundle from the end of its
                    // redo stack goes to its undo stack and restores its flags; layers with no
                    // redo entries are skipped.
                    if (session.getScaleMode() == 7) {
                        boolean stuff = true;
                        for (int i = 0; i < session.layers.size(); i++) {
                            PhotoMaskView photoMaskView = (PhotoMaskView) session.layers.get(i);
                            if (photoMaskView.redoStack != null && photoMaskView.redoStack.size() > 0) {
                                Bundle bundle = (Bundle) ListHelper.fromEnd(1, photoMaskView.redoStack);
                                if (photoMaskView.undoStack != null) {
                                    photoMaskView.undoStack.add(bundle);
                                }
                                photoMaskView.restoreFlags(bundle);
                            } else {
                                stuff = false;
                            }
                        }

                        PhotoMaskView active = session.getActiveLayer();
                        if (active != null) {
                            // The rotation is replayed from the active layer only, using the same
                            // quarter-turn rule as undo but without replaying flips.
                            int savedMode = active.savedMode;
                            if (savedMode != 0) {
                                rotate(savedMode * 90);
                            } else {
                                Rect canvasRect = ViewUtils.getCanvasRect(context);
                                resetCrop(false, 7, canvasRect);
                            }
                        }
                        List items = EditorManager.getInstance().items;
                        for (Object o : items) {
                            EditItem item = (EditItem) o;
                            if (item.enabled && (item instanceof TextSticker ||
                                    item instanceof ImageEditView2 ||
                                    item instanceof FilterLayer)) {
                                item.redo();
                            }
                        }
                        EditorUtils.updateVisibleItems();
                    } else {
                        session.allLayersDone();
                    }
                } else {
                    // Without a progress listener, each layer drops its newest undo entry; a null
                    // or empty stack is left alone.
                    if (listener == null) {
                        for (int i = 0; i < session.layers.size(); i++) {
                            PhotoMaskView photoMaskView = (PhotoMaskView) session.layers.get(i);
                            ArrayList<Bundle> undoStack = photoMaskView.undoStack;
                            if (undoStack != null && undoStack.size() > 0) {
                                undoStack.remove(undoStack.size() - 1);
                            }
                        }
                    } else if (session.getScaleMode() == 1) {
                        PhotoMaskView photoMaskView = EditorUtils.currentPhoto();
                        if (photoMaskView != null && photoMaskView.mode != 7) {
                            if (photoMaskView.savedScale != 0.0f) {
                                float[] pts = photoMaskView.mappedPoints;
                                // Width is the distance between the first two mapped points and
                                // height between the second and third. For example, w 400, h 250
                                // and savedScale 500 give a factor of 1.25, which makes the longer
                                // side 500. A savedScale of 0 skips scaling but still translates.
                                float w = photoMaskView.distance(pts[0], pts[1], pts[2], pts[3]);
                                pts = photoMaskView.mappedPoints;
                                float h = photoMaskView.distance(pts[2], pts[3], pts[4], pts[5]);
                                float maxDim = Math.max(w, h);
                                float scaleFactor = photoMaskView.savedScale / maxDim;
                                photoMaskView.scale(scaleFactor, photoMaskView.getPivotX(), photoMaskView.getPivotY());
                            }
                            photoMaskView.translate(photoMaskView.savedOffsetX, photoMaskView.savedOffsetY);
                        }
                        session.resume();
                    }
                }

                // Finishing reloads the image, clears the photo's saved state and resets the crop
                // to mode 7. It then commits overlays, or returns a result when fromCamera is set.
                if (finishOnExit) {
                    ((EditorView) view).reloadImage();
                    PhotoMaskView photoMaskView = EditorUtils.currentPhoto();
                    if (photoMaskView != null) {
                        photoMaskView.resetSavedState();
                        photoMaskView.refreshMatrix();
                    }

                    // Layer tags are pushed to undo and the session resumed only when a listener
                    // exists.
                    if (listener != null) {
                        ArrayList tags = session.getLayerTags();
                        if (!tags.isEmpty()) {
                            session.pushUndo(tags);
                        }
                        session.resume();
                    }
                    Rect canvasRect = ViewUtils.getCanvasRect(context);
                    resetCrop(false, 7, canvasRect);
                    if (!fromCamera) {
                        List items = EditorManager.getInstance().items;
                        for (Object next : items) {
                            EditItem item = (EditItem) next;
                            if (item.enabled && (item instanceof TextSticker ||
                                    item instanceof ImageEditView2 ||
                                    item instanceof FilterLayer)) {
                                item.commit();
                            }
                        }
                    } else {
                        ((EditorView) view).finishWithResult();
                    }
                }
            }

            // Open filter or effect panels are told the layer changed: 1 for filters, 2 for
            // effects.
            if (((EditorView) view).isFragmentShown(FilterEditFragment.class)) {
                ((EditorView) view).onLayerChanged(1, false, false);
            }
            if (((EditorView) view).isFragmentShown(EffectSelectFragment.class)) {
                ((EditorView) view).onLayerChanged(2, false, false);
            }
        }

        ((EditorView) view).showToolbar();
        ((EditorView) view).setInteractive(true);
        ((EditorView) view).updatePreview();
        // A locked rotation finishes editing instead of preparing the view.
        if (!rotationLocked) {
            ((EditorView) view).prepareView();
        } else {
            ((EditorView) view).finishEditing();
        }
        ((EditorView) view).updateToolbar();
        ((EditorView) view).refreshView();
    }

    /**
     * Applies mode index to the current photo and rebuilds its matrix; non-photo items are only
     * logged. The session is then marked dirty and, outside transform mode, given a background.
     * Index 7 shows the crop controls; any other index shows the normal layout.
     */
    public final void setRotationMode(int index) {
        BaseImageEditor baseImageEditor = EditorUtils.currentPhoto();
        if (!EditorUtils.isPhotoItem(baseImageEditor)) {
            Logger2.log(getTag(), Strings.decode("", ""));
            return;
        }
        baseImageEditor.mode = index;
        baseImageEditor.refreshMatrix();
        if (!EditorUtils.isTransformMode()) {
            session.ensureBackground();
        }
        session.dirty = true;

        if (7 == index) {
            ((EditorView) view).showCropMode();
        } else {
            ((EditorView) view).showNormalMode();
        }
        ((EditorView) view).refreshView();
    }

    /**
     * 翻轉 Mask + Bitmap。
     */
    public void flipHorizontal() {
        if (hasSession()) {
            EditorUtils.setItemFlag(true);

            // The rotation in quarter turns modulo 2 picks the flag, since a turned layer swaps
            // screen axes. 0 or 180 degrees give 0 and toggle flipH; 90 or 270 give 1 and toggle
            // flipV. A non-multiple such as 45 gives 0.5 and also toggles flipV.
            float rotationNormalized = session.getActiveLayer().rotation / 90f % 2;
            if (rotationNormalized == 0) {
                session.getActiveLayer().flipH = !session.getActiveLayer().flipH;
            } else {
                session.getActiveLayer().flipV = !session.getActiveLayer().flipV;
            }

            RectF bounds = session.getActiveLayer().getBoundingRect();
            float left = bounds.left;
            // The mirror is taken about the bounding rect's center, so the layer stays in place;
            // for example, left 100 and width 400 give centerX 300.
            float centerX = bounds.width() / 2f + left;
            float top = bounds.top;
            float centerY = bounds.height() / 2f + top;

            BaseImageEditor item = session.getActiveLayer();
            if (EditorUtils.isPhotoItem(item)) {
                // baseMatrix is mirrored about the origin rather than the center, and only for
                // photo items.
                item.baseMatrix.postScale(-1f, 1f, 0f, 0f);
            }

            EditItem editItem = session.getActiveLayer();
            editItem.matrix.postScale(-1f, 1f, centerX, centerY);
            // mappedPoints are recomputed so they match the flipped matrix.
            editItem.matrix.mapPoints(editItem.mappedPoints, editItem.points);

            session.dirty = true;
            if (!EditorUtils.isTransformMode()) {
                session.ensureBackground();
            }
            ((EditorView) view).refreshView();
        }
    }

    /**
     * 翻轉 Mask + Bitmap。
     */
    public void flipVertical() {
        if (hasSession()) {
            EditorUtils.setItemFlag(true);

            // Same rule as flipHorizontal with the axes exchanged: 0 or 180 degrees toggle flipV,
            // and 90 or 270 toggle flipH.
            float rotationNormalized = session.getActiveLayer().rotation / 90f % 2;
            if (rotationNormalized == 0) {
                session.getActiveLayer().flipV = !session.getActiveLayer().flipV;
            } else {
                session.getActiveLayer().flipH = !session.getActiveLayer().flipH;
            }

            RectF bounds = session.getActiveLayer().getBoundingRect();
            float left = bounds.left;
            float centerX = bounds.width() / 2f + left;
            float top = bounds.top;
            float centerY = bounds.height() / 2f + top;

            BaseImageEditor item = session.getActiveLayer();
            if (EditorUtils.isPhotoItem(item)) {
                item.baseMatrix.postScale(1f, -1f, 0f, 0f);
            }

            EditItem editItem = session.getActiveLayer();
            // Scaling y by -1 about the bounding rect's center keeps the layer in place.
            editItem.matrix.postScale(1f, -1f, centerX, centerY);
            editItem.matrix.mapPoints(editItem.mappedPoints, editItem.points);

            session.dirty = true;
            if (!EditorUtils.isTransformMode()) {
                session.ensureBackground();
            }
            ((EditorView) view).refreshView();
        }
    }

    /**
     * 旋轉目前 active photo。
     */
    public final void rotate(float local) {
        // Whole turns, including 0 and -360, are logged and ignored, so nothing is marked dirty.
        if (local % 360 == 0) {
            StringBuilder builder = new StringBuilder();
            StringHelper.appendFloat(local, "", "", builder);
            Logger2.log(TAG, builder.append(Strings.decode("", "")).toString());
            return;
        }
        Logger2.log(TAG, Strings.decode("", "") + local);

        if (hasSession()) {
            EditorUtils.setItemFlag(true);

            PhotoMaskView item = session.getActiveLayer();
            // rotationDelta keeps a running sum modulo 360, so 300 plus 90 gives 30; Java's %
            // keeps the sign, so 0 minus 90 stays -90.
            item.rotationDelta = (item.rotationDelta + local) % 360;

            // A quarter turn updates the stored angle, the display matrix about the pivot and
            // baseMatrix about the origin; for example, rotation 270 plus 90 gives 0. Other angles
            // go through rotateAround alone.
            if (local % 90 == 0) {
                item.setRotationAngle((item.rotation + local) % 360);

                item.matrix.postRotate(local, item.getPivotX(), item.getPivotY());
                item.matrix.mapPoints(item.mappedPoints, item.points);

                item.baseMatrix.postRotate(local, 0f, 0f);
            } else {
                item.rotateAround(local, item.getPivotX(), item.getPivotY());
            }

            // In crop mode, every layer rotates as well. The current page's scale mode is
            // reapplied, with 0 when there is no page, and the crop is refit to the screen rect
            // minus twice the margin.
            if (EditorUtils.isCropMode()) {
                session.rotateAll(local);
                MultiLayerEditor mle = EditorUtils.currentPage();
                int mode = mle != null ? mle.getScaleMode() : 0;
                setRotationMode(mode);

                Rect cropRect = ViewUtils.getRectMinusHeight(context, ViewUtils2.getMarginPx(context) * 2);
                float ar = (float) cropRect.width() / cropRect.height();
                if (ar == 0 || Float.isNaN(ar)) {
                    Logger2.log(TAG, Strings.decode("", "") + cropRect.width() + Strings.decode("", "") + cropRect.height());
                    SettingsStore.getSavedScale(context);
                }
                cropView.fit(cropRect);
                EditorUtils.resizeCropIfActive(cropRect);
            }
            List items = EditorManager.getInstance().items;
            // Enabled text and image overlays are updated; filter layers are not updated here.
            for (Object o : items) {
                EditItem e = (EditItem) o;
                if (e.enabled) {
                    if (e instanceof TextSticker || e instanceof ImageEditView2) {
                        e.update();
                    }
                }
            }

            if (!EditorUtils.isTransformMode()) {
                session.ensureBackground();
            }
            session.dirty = true;
            ((EditorView) view).refreshView();
        }
    }

    /** The photo has at most one face (ImageLoadTask tells it once the faces were found); the face pages read it. */
    public boolean singleItem;

    public final void setSingleItem(boolean singleItem) {
        this.singleItem = singleItem;
    }

    /**
     * Cancels the tracked task unless its future is already cancelled. It then builds an EditTask
     * from the view, the session and the arguments, stores it as currentTask and runs it on the
     * shared executor.
     */
    public final void runTask(int mode, FilterProperty property, boolean reset, boolean animate) {
        Logger2.log(Strings.decode("", ""), Strings.decode("", ""));
        Logger2.log(TAG, Strings.decode("", ""));
        if (currentTask != null && !currentTask.future.isCancelled()) {
            Logger2.log(TAG, Strings.decode("", "") + currentTask.taskName + Strings.decode("", ""));
            currentTask.cancel();
            currentTask = null;
        }
        EditTask task = new EditTask();
        task.reset = reset;
        task.animate = animate;
        task.view = (EditorView) view;
        task.session = session;
        task.mode = mode;
        task.property = property;
        this.currentTask = task;
        task.executeOn(executor, new Void[0]);
    }

    /**
     * The mode fields are derived here from flags, so this must run before applyChanges, updateUi
     * or setProgress depend on them.
     */
    public final void load(List selectedNums, Rect rect, PointF[][] points, ProgressCallback listener, int flags, BitmapCache2 cache) {
        this.flags = flags;
        saveOnExit = (flags & 8) == 8;
        cropMode = (flags & 4) == 4;
        finishOnExit = (flags & 16) == 16;

        boolean rotateLock = (flags & 32) == 32;
        fromCamera = (flags & 64) == 64;

        selectedItems = selectedNums;
        cropRect = rect;
        cropPoints = points;
        this.listener = listener;

        Rect canvasRect;
        PhotoSaveManager saver = PhotoSaveManager.getInstance(context);

        boolean hasSingleFile = selectedNums != null && selectedNums.size() == 1;

        // Starting ratio from EditorUtils. For a single item outside mode 4, it is replaced by the
        // photo's ratio in crop mode, or by the screen rect minus margins otherwise.
        float ar = EditorUtils.readScale(context, hasSingleFile);

        if (!AppState.isMode4()) {
            if (selectedItems != null && selectedItems.size() == 1) {
                Uri source = ((GalleryItem) selectedItems.get(0)).uri;
                PhotoMaskView mask = EditorUtils.currentPhoto();
                if (cropMode) {
                    if (EditorUtils.isPhotoItem(mask)) {
                        ar = EditorUtils.getAspectRatio(mask);
                    }
                } else {
                    Rect cr = ViewUtils.getRectMinusHeight(context, ViewUtils2.getMarginPx(context) * 2);
                    ar = (float) cr.width() / cr.height();
                }
                Logger2.log(TAG, Strings.decode("", "") + mask + Strings.decode("", "") + source + Strings.decode("", "") + listener + Strings.decode("", "") + ar);

                // When the ratio is 0 or NaN, the image size is read from the path, then from the
                // URI. For example, 4000 by 3000 gives 1.333, while a missing size or zero height
                // gives 1.0.
                if (ar == 0 || Float.isNaN(ar)) {
                    Size2 size = BitmapUtils.getSizeFromPath(((GalleryItem) selectedNums.get(0)).path);
                    if (size == null) {
                        size = BitmapUtils.getSizeFromUri(context, source);
                    }

                    if (size != null && size.height > 0) {
                        ar = (float) size.width / size.height;
                    } else {
                        ar = 1.0f;
                    }
                }
            }
        }

        // Mode 15 uses the given rect as is; otherwise default spacing is applied and the rect is
        // fitted to ratio ar within the margins.
        if (!AppState.isMode15()) {
            ViewUtils2.applyDefaultSpacing(context, 30f);
            canvasRect = ViewUtils.fitAspectRatioWithMargin(rect, ar, ViewUtils2.getMarginPx(context));
        } else {
            canvasRect = rect;
        }

        SnapController.getInstance(context).setBounds(canvasRect);

        ((EditorView) view).setPreviewSize(canvasRect.width(), canvasRect.height());

        if (!AppState.isMode4()) {
            // An undo replay (bit 1) marks the saver busy, except in mode 4.
            if ((this.flags & 1) == 1) {
                saver.busy = true;
            }
        }

        // A fresh load runs unless the rotation lock is set and a session already exists; in that
        // case the existing session is reused and changes are applied at once.
        if (!rotateLock || !hasSession()) {
            saver.progressListener = listener;
            rotationLocked = saver.updateCanvasSize(canvasRect.width(), canvasRect.height());
            boolean migrationMode = cropMode;
            Logger2.log(PhotoSaveManager.TAG, Strings.decode("", ""));
            // Cancel a load that is still running before starting a new one
            if (saver.loadTask != null && !saver.loadTask.future.isCancelled()) {
                Logger2.log(PhotoSaveManager.TAG, Strings.decode("", "") + saver.loadTask.taskName + Strings.decode("", ""));
                saver.loadTask.cancel(true);
                saver.loadTask = null;
            }
            // loading is raised before updateUi runs and the task starts, so it covers the whole
            // load.
            saver.loading = true;

            // A null selection passes -1, which disables the menu in updateUi like any count other
            // than 1.
            int count = selectedNums != null ? selectedNums.size() : -1;
            updateUi(count);

            // This presenter is passed as the task's callback, and cropMode is passed as
            // migrationMode.
            saver.loadTask = new ImageLoadTask(saver, selectedNums, points, rotationLocked, migrationMode, this, cache);
            saver.loadTask.executeOnExecutor(saver.executor, new Void[0]);
        } else {
            rotationLocked = true;
            applyChanges(true);
        }
    }

    /**
     * A null rect is ignored. In transform mode, overlays are updated before the crop view is
     * refit and redrawn.
     */
    public void updateFrame(Rect rect, float scale) {
        if (rect == null) {
            return;
        }
        if (EditorUtils.isTransformMode()) {
            List items = EditorManager.getInstance().items;
            for (Object o : items) {
                EditItem item = (EditItem) o;
                if (item.enabled) {
                    if (item instanceof TextSticker ||
                            item instanceof ImageEditView2 ||
                            item instanceof FilterLayer) {
                        item.update();
                    }
                }
            }
        }
        cropView.fit(rect);
        ((EditorView) view).refreshView();
    }

    public final void setProgress(int p) {
        // Progress is shown only when neither replay bit is set.
        if ((flags & 1) == 0 && (flags & 2) == 0) {
            ((EditorView) view).updateProgress(p);
        }
    }

    /**
     * 重設裁切。
     *
     * @param rect        裁切邊界
     */
    public final void resetCrop(boolean fromScratch, int index, Rect rect) {
        if (!hasSession()) {
            return;
        }
        // The mode is applied and stored before the ratio is chosen.
        setRotationMode(index);

        AppPrefs.setStoredIndex(context, index);
        // The ratio stays 1.0, a square crop, for any index other than 7 or 1, and when index 7
        // finds no photo item.
        float ar = 1.0f;
        if (index == 7) {
            PhotoMaskView item = EditorUtils.currentPhoto();
            if (EditorUtils.isPhotoItem(item)) {
                // Mode 7 clears the rotation, both flips and the saved state before measuring.
                item.setRotationAngle(0);
                item.flipH = false;
                item.flipV = false;
                item.refreshMatrix();
                item.resetSavedState();

                session.dirty = true;

                // With fromScratch, rect is fitted to the view's current scale; otherwise the
                // screen rect minus twice the margin is used. A valid ratio is saved, while 0 or
                // NaN, as from a zero-height rect, falls back to the saved ratio.
                Rect cropRect = fromScratch ? ViewUtils.fitAspectRatioWithMargin(rect, getScale(), ViewUtils2.getMarginPx(context)) : ViewUtils.getRectMinusHeight(context, ViewUtils2.getMarginPx(context) * 2);
                ar = (float) cropRect.width() / cropRect.height();
                StringBuilder builder = new StringBuilder();
                StringHelper.appendFloat(ar, "", "", builder);
                Logger2.log(TAG, builder.append(Strings.decode("", "")).append(cropRect).toString());
                if (ar != 0 && !Float.isNaN(ar)) {
                    SettingsStore.saveScale(context, ar);
                } else {
                    Logger2.log(TAG, Strings.decode("", "") + cropRect.width() + Strings.decode("", "") + cropRect.height());
                    ar = SettingsStore.getSavedScale(context);
                }
            }
        } else if (index == 1) {
            // Mode 1 straightens all layers and takes either the view scale or the stored ratio
            // for the transform state.
            session.rotateAll(0);
            ar = fromScratch ? getScale() : EditorUtils.readScale(context, EditorUtils.isTransformMode());
        }

        // The final crop is fitted within rect at ratio ar and given to both the active crop and
        // the crop view.
        Rect cropRect = ViewUtils.fitAspectRatioWithMargin(rect, ar, ViewUtils2.getMarginPx(context));

        EditorUtils.resizeCropIfActive(cropRect);
        cropView.fit(cropRect);
    }
}
