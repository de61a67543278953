/*
 * Drives the filter page in one of two modes. Single mode is used for transform mode outside mode
 * 4 and never for single-image projects; every other case is multi-photo mode. onCreate picks the
 * mode, locks item gestures and prepares the active layer. loadBitmap finds or decodes the current
 * photo and hands it, with its filter settings, to the filter view. The apply methods write a
 * chosen index and FilterProperty into stickers or the active layer, or pass them to runTask.
 * isAvailable undoes the locks when the page is left, and singleMode survives a state save and
 * restore.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

import java.util.Iterator;

import photoeditor.ai.photo.editor.photoeditorpro.R;
import photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.graphicsitems.ItemView;

public final class PhotoEditorFragment extends ImageEditPresenter {
    public static final String LOG_TAG = Strings.decode("", "");
    public PhotoMaskView activeItem;
    public BitmapLoadTask loadTask;
    public boolean singleMode;
    public boolean hasSingleImage;
    public boolean enabled = false;

    /**
     * Each sticker gets its own clone of the filter settings, so stickers never share one
     * FilterProperty. The crop aspect comes from the sticker's current bitmap, e.g. 1200x800 gives
     * 1.5; without a bitmap the cloned aspect is kept. The index is written before the clone, so a
     * failing clone leaves the new index next to the old property.
     */
    public static void applyToItem(int index, FilterProperty recapInfo, StickerLayer2 s) throws CloneNotSupportedException {
        s.listener.params.filterIndex = index;
        FilterProperty newRecapInfo = recapInfo.clone();
        Bitmap preBmp = s.bitmapHolder.getBitmap();
        if (preBmp != null) newRecapInfo.cropInfo.state.aspect = (float) preBmp.getWidth() / preBmp.getHeight();
        s.listener.params.filterProperty = newRecapInfo;
    }

    /**
     * Nothing happens unless the flag actually changes and a session exists. In single mode every
     * layer's enabled flag follows z and the session flags are reset, with immediate honoured only
     * when enabling. In multi mode the flags are reset only while not all layers are ready.
     */
    public final void setUserEnabled(boolean z, boolean immediate) {
        Logger2.log(Strings.decode("", ""), Strings.decode("", "").concat(z ? Strings.decode("", "") : Strings.decode("", "")));
        if (this.enabled != z && session != null) {
            this.enabled = z;
            if (singleMode) {
                // Every layer is cast to PhotoMaskView, so in single mode the session must hold
                // only that type.
                for (int i = 0; i < this.session.layers.size(); i++) {
                    ((PhotoMaskView) this.session.layers.get(i)).enabled = z;
                }

                this.session.setLayerFlags(z, z && immediate);
                ((BaseEditFragment2) view).onScaleChanged(1);
            } else {
                if (!this.session.allLayersReady()) {
                    this.session.setLayerFlags(z, z && immediate);
                    ((BaseEditFragment2) view).onScaleChanged(1);
                }
            }
        }
    }

    /** The photo the filter page works on (the page's active layer), or null before it is loaded. */
    public final PhotoMaskView getActivePhoto() {
        return this.activeItem;
    }

    /** A sticker photo decoded for the filter thumbnails: cached under its path and handed to the page. */
    public final void onStickerBitmap(Uri imageUri, EditParams editParams, BitmapCache2 bitmaps, Bitmap bitmap) {
        // An invalid bitmap or a null view drops the result, and nothing is cached then.
        if (!BitmapUtils.isValid(bitmap) || view == null) {
            return;
        }
        if (bitmaps != null) {
            bitmaps.put(bitmap, imageUri.getEncodedPath());
        }
        // The thumbnail key is the encoded path plus the same suffix expression that loadBitmap
        // uses.
        String filePath = imageUri.getEncodedPath() + Strings.decode("", "");
        FilterProperty effectCfg = editParams == null ? new FilterProperty() : editParams.filterProperty;
        ((FilterView) view).onThumbnailReady(filePath, effectCfg, bitmap);
        ((FilterView) view).showFilterMenu();
    }

    @Override
    public final String getTag() {
        return LOG_TAG;
    }

    /**
     * The overlay is shown and the adapter released first. A valid cached bitmap is then handed to
     * the view at once; otherwise an asynchronous decode starts and its result reaches the view
     * later. onlyBgd only logs when no filter item is current and is then cleared, so both values
     * take the same loading path.
     */
    public final void loadBitmap(boolean onlyBgd, BitmapCache2 bitmaps) {
        Context context;
        Logger2.log(Strings.decode("", ""), Strings.decode("", ""));
        ((FilterView) view).showOverlayView();
        ((FilterView) view).releaseAdapter();
        if (onlyBgd) {
            view.getClass();
            if (((FilterView) view).getCurrentFilterItem() == null) {
                String logMsg = Strings.decode("", "");
                Logger2.log(PhotoEditorFragment.LOG_TAG, logMsg);
            }
            onlyBgd = false;
        }

        if (!onlyBgd) {
            String tag = EditorUtils.logTag;
            Uri imageUri;
            Bitmap bitmap;
            // Single-image projects take the current sticker, or the first sticker if there is
            // none, while other projects use the current photo layer.
            if (EditorManager.getInstance().singleImage) {
                if (!EditorManager.getInstance().stickers.isEmpty()) {
                    StickerLayer2 sticker = EditorUtils.currentBrush();
                    if (sticker == null) {
                        sticker = (StickerLayer2) EditorManager.getInstance().stickers.get(0);
                    }

                    if (sticker != null) {
                        imageUri = sticker.listener.uri;
                        // bitmaps is dereferenced here and in the photo branch, so callers must
                        // pass a non-null cache even though onStickerBitmap tolerates null.
                        bitmap = bitmaps.getBitmap(imageUri.getEncodedPath());
                        EditParams editParams = sticker.listener.params;
                        if (BitmapUtils.isValid(bitmap)) {
                            String filePath = imageUri.getEncodedPath() + Strings.decode("", "");
                            FilterProperty effectCfg = sticker.listener.params == null ? new FilterProperty() : sticker.listener.params.filterProperty;
                            ((FilterView) view).onThumbnailReady(filePath, effectCfg, bitmap);
                            ((FilterView) view).showFilterMenu();
                            return;
                        }

                        // the sticker photo is decoded off the main thread, kept in the cache and shown as above
                        Context context1 = this.context;
                        final Uri stickerUri = imageUri;
                        final EditParams stickerParams = editParams;
                        // The decoded bitmap is posted back to the main looper, so onStickerBitmap
                        // updates the view on the UI thread.
                        ExecutorHolder.EXECUTOR.execute(() -> {
                            Bitmap loaded = BitmapUtils.decodeUriDownsampled(context1, stickerUri, 0);
                            new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> onStickerBitmap(stickerUri, stickerParams, bitmaps, loaded));
                        });
                    }
                }
            } else {
                BaseImageEditor layer = EditorUtils.currentPhoto();
                if (layer != null) {
                    imageUri = layer.sourceUri;
                    bitmap = bitmaps.getBitmap(imageUri.getEncodedPath());
                    if (BitmapUtils.isValid(bitmap)) {
                        String filePath = imageUri.getEncodedPath() + Strings.decode("", "");
                        FilterProperty effectCfg = layer.editParams == null ? new FilterProperty() : layer.editParams.filterProperty;
                        ((FilterView) view).onThumbnailReady(filePath, effectCfg, bitmap);
                        ((FilterView) view).showFilterMenu();
                        return;
                    }

                    context = this.context;
                    int maxWidth = context.getResources().getDimensionPixelSize(R.dimen.sc);
                    int maxHeight = this.context.getResources().getDimensionPixelSize(R.dimen.sb);
                    ProgressCallback counter = ((PhotoMaskView) layer).pendingCropState;
                    ProxyHandler task1 = new ProxyHandler(PhotoEditorFragment.this, imageUri, bitmaps, 9);
                    BitmapLoadTask internalTask = new BitmapLoadTask();
                    internalTask.taskHolder = task1;
                    internalTask.context = context;
                    internalTask.processor = counter;
                    internalTask.targetWidth = maxWidth;
                    internalTask.targetHeight = maxHeight;
                    internalTask.uri = imageUri;
                    // The task is kept in loadTask so that isAvailable can cancel it when the page
                    // is left.
                    loadTask = internalTask;
                    // In transform mode the layer's existing thumbnail bitmap is given to the task
                    // as its input; otherwise the task gets a null entry.
                    bitmap = (EditorUtils.isTransformMode()) ? layer.thumbnailSource.getBitmap() : null;
                    loadTask.execute(new Bitmap[]{bitmap});
                }
            }
        }
    }

    @Override
    public final void onCreate(Intent intent, Bundle arguments, Bundle savedState) {
        String mode = EditorUtils.logTag;
        EditorManager manager = EditorManager.getInstance();
        this.hasSingleImage = manager.singleImage;
        if (this.hasSingleImage) {
            this.singleMode = false;
        } else {
            this.singleMode = EditorUtils.isTransformMode() && !AppState.isMode4();
        }

        // In mode 4 the selection is cleared instead of making the layers editable and flagging
        // all items.
        if (this.session != null) {
            if (!AppState.isMode4()) {
                this.session.setLayersEditable(this.singleMode);
                EditorUtils.setAllItemsFlag(true);
            } else {
                EditorUtils.deselect();
            }

            this.session.isPanning = true;
            if (this.singleMode) {
                ItemView longPressView = ((BaseEditFragment2) view).itemView;
                if (longPressView != null) {
                    longPressView.setEnableLongPress(true);
                }

                // In crop mode the active layer is reset, and any selected text sticker or image
                // view loses its selection; other selected items stay selected.
                if (EditorUtils.isCropMode()) {
                    PhotoMaskView layer = this.session.getActiveLayer();
                    layer.reset();
                    EditorManager manager1 = EditorManager.getInstance();
                    Iterator itr = manager1.items.iterator();

                    while (itr.hasNext()) {
                        EditItem item = (EditItem) itr.next();
                        if (item.selected) {
                            if (item instanceof TextSticker || item instanceof ImageEditView2) {
                                item.clearSelection();
                            } else {
                                String tag = EditorUtils.logTag;
                            }
                        }
                    }
                }

                this.activeItem = this.session.getActiveLayer();
                this.activeItem.selectable = false;
                PhotoMaskView photo;
                if (!AppState.isMode4()) {
                    photo = this.activeItem;
                    FilterProperty filter = photo.editParams.filterProperty;
                    // An active crop takes its aspect from the layer's image size, e.g. 4000x3000
                    // gives 1.333. The width is cast to float first so the ratio keeps its
                    // fraction.
                    if (filter.cropInfo.isActive()) {
                        ImageEditState state = filter.cropInfo.state;
                        photo = this.activeItem;
                        state.aspect = (float) photo.imageWidth / photo.imageHeight;
                    }
                }
                photo = this.activeItem;
                // A layer that has edits but a thumbnail handle of -1 gets a background task
                // started for it.
                if (photo.editParams.filterProperty.hasEdits()) {
                    photo = this.activeItem;
                    if (photo.thumbnailSource.handle == -1L) {
                        (new UnitAsyncTask(PhotoEditorFragment.this, photo)).execute(new Void[0]);
                    }
                }

                ((BaseEditFragment2) view).onLayerChanged(1, true, true);
            }

            // A session with one layer, selected index 0 and no uniform state gets that layer
            // registered and selected explicitly.
            if (!this.session.hasUniformState() && this.session.layers.size() == 1 && this.session.selectedIndex == 0) {
                EditorUtils.selectAndRegister(this.session);
                MultiLayerEditor session = this.session;
                if (session.layers.size() > 0) {
                    PhotoMaskView firstLayer = (PhotoMaskView) session.layers.get(0);
                    if (firstLayer != null) {
                        session.selectLayer(firstLayer);
                    }
                }
            }
        }

        // Double-tap and swap are forbidden on the page in both modes, and isAvailable lifts both
        // again.
        ItemView doubleTapView = ((BaseEditFragment2) view).itemView;
        if (doubleTapView != null) {
            doubleTapView.setForbidDoubleTap(true);
        }

        ItemView swapView = ((BaseEditFragment2) view).itemView;
        if (swapView != null) {
            swapView.setForbidSwap(true);
        }

        ((BaseEditFragment2) view).setItemFreezed(this.singleMode);
        ((BaseEditFragment2) view).onShowDoodle();
    }

    @Override
    public final void onRestoreState(Bundle bundle) {
        super.onRestoreState(bundle);
        this.singleMode = bundle.getBoolean(Strings.decode("", ""));
    }

    @Override
    public final void onSaveState(Bundle bundle) {
        super.onSaveState(bundle);
        bundle.putBoolean(Strings.decode("", ""), this.singleMode);
    }

    /**
     * Cancels a load task that is still running, clears the item flag, lifts the gesture locks and
     * the freeze, hides the doodle and deselects; the result is false on every path. In single
     * mode a disabled active layer is re-enabled, while in multi mode the view's back action runs
     * instead.
     */
    @Override
    public final boolean isAvailable() {
        Logger2.log(LOG_TAG, Strings.decode("", ""));

        if (this.loadTask != null && !this.loadTask.future.isCancelled()) {
            this.loadTask.cancel();
        }

        EditorUtils.setAllItemsFlag(false);

        ItemView swapView = ((BaseEditFragment2) view).itemView;
        if (swapView != null) {
            swapView.setForbidSwap(false);
        }

        ((BaseEditFragment2) view).setItemFreezed(false);

        ItemView longPressView = ((BaseEditFragment2) view).itemView;
        if (longPressView != null) {
            longPressView.setEnableLongPress(false);
        }

        ((BaseEditFragment2) view).onHideDoodle();
        ItemView doubleTapView = ((BaseEditFragment2) view).itemView;
        if (doubleTapView != null) {
            doubleTapView.setForbidDoubleTap(false);
        }

        EditorUtils.deselect();

        if (this.session != null) {
            this.session.isPanning = false;
            if (this.singleMode) {
                PhotoMaskView item = this.activeItem;
                if (item != null && !item.enabled) {
                    item.enabled = true;
                    return false;
                }
            } else {
                ((BaseEditFragment2) view).onBackPressed();
            }
        }

        return false;
    }

    /**
     * With a current sticker, only that sticker gets the filter and the view reports it applied.
     * Without one, every sticker in the manager gets its own clone and the view is dismissed. A
     * failing clone is printed and skipped, so the loop goes on to the next sticker.
     */
    public final void applyToAll(int selectedPos, FilterProperty recapInfo) {
        Logger2.log(Strings.decode("", ""), Strings.decode("", ""));
        String tag = PhotoEditorFragment.LOG_TAG;
        Logger2.log(tag, Strings.decode("", ""));

        StickerLayer2 sticker = EditorUtils.currentBrush();
        if (sticker != null) {
            try {
                applyToItem(selectedPos, recapInfo, sticker);
            } catch (CloneNotSupportedException exep) {
                exep.printStackTrace();
            }

            ((FilterView) view).onPhotoApplied(sticker);
        } else {
            EditorManager manager = EditorManager.getInstance();
            Iterator itr = manager.stickers.iterator();

            while (itr.hasNext()) {
                StickerLayer2 s = (StickerLayer2) itr.next();

                try {
                    applyToItem(selectedPos, recapInfo, s);
                } catch (CloneNotSupportedException exep) {
                    exep.printStackTrace();
                }
            }

            ((FilterView) view).onDismissed();
        }
    }

    /**
     * Single-image projects go to applyToAll and multi mode defers to runTask with both flags
     * false. Single mode writes the index and property straight into the active layer's edit
     * params without cloning, then refreshes the compare control and the filter display. A null
     * active layer does nothing.
     */
    public final void applyToCurrent(int selectedPos, FilterProperty recapInfo) {
        if (this.hasSingleImage) {
            this.applyToAll(selectedPos, recapInfo);
        } else {
            if (!this.singleMode) {
                this.runTask(selectedPos, recapInfo, false, false);
            } else {
                PhotoMaskView photoPanel = this.activeItem;
                if (photoPanel != null) {
                    EditParams cfg = photoPanel.editParams;
                    cfg.filterIndex = selectedPos;
                    cfg.filterProperty = recapInfo;
                    ((FilterView) view).updateCompareVisibility();
                    ((FilterView) view).onFilterParamsChanged(recapInfo);
                }
            }

        }
    }

    /**
     * Unlike applyToCurrent, a single-image project here also re-enables the current photo and
     * triggers back when one exists, then opens two filter edit screens in turn. Other projects
     * run the task with the first flag true.
     */
    public final void applyEffect(int selectedPos, FilterProperty recapInfo) {
        if (hasSingleImage) {
            applyToAll(selectedPos, recapInfo);
            BaseImageEditor imgEditor = EditorUtils.currentPhoto();
            if (imgEditor != null) {
                imgEditor.enabled = true;
                ((BaseEditFragment2) view).onBackPressed();
            }

            ((BaseEditFragment2) view).openActivity(FilterEditFragment.class);
            ((BaseEditFragment2) view).openActivity(FilterEditFragment2.class);
        } else {
            runTask(selectedPos, recapInfo, true, false);
        }

    }
}
