/*
 * Keeps a collage's photo layers (PhotoMaskView) over one shared BackgroundItem and handles their
 * layout, undo history, loading and drawing. updateLayers takes the gallery items and one cell
 * outline per item. It creates, reuses or releases layers to match them, records the items and
 * outlines, lays each layer out in its cell and reads the background's settings from the app
 * preferences once. Undo and redo move snapshots of the item list between the editor's two stacks,
 * while each layer moves its own Bundle entries. applyAll or applyLayers loads the layers and
 * reports progress; draw paints them on screen, and renderLayers or createResultBitmap paint them
 * into an output bitmap. With exactly one layer, many gestures and getters go to that layer
 * instead of the whole collage.
 */
package unnamed;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import photoeditor.ai.photo.editor.photoeditorpro.activity.AiPhotoEditorApplication;
import photoeditor.ai.photo.editor.photoeditorpro.activity.ImageSaveActivity;

public final class MultiLayerEditor extends EditItem {
    // The editor's layers over a background, edited together with their undo and redo steps; the members at
    // the end give its callers their item list, state flags, background settings and render requests.
    public static final String TAG = StringDecoder.decode("", "");
    /**
     * One outline per cell, indexed like the layers' layoutIndex; updateLayers stores the caller's
     * array and removeLayer rebuilds it for the new layer count.
     */
    public PointF[][] layerPoints;
    /**
     * Copied onto every layer that updateLayers creates or reuses.
     */
    public int baseWidth;
    public int baseHeight;
    public boolean isLocked;
    public boolean isDirty;
    /**
     * The PhotoMaskView layers in cell order. Every method casts entries to PhotoMaskView, and
     * createResultBitmap, renderLayers and the mode-7 size getters read entry 0, so those need at
     * least one layer.
     */
    public final ArrayList layers = new ArrayList<>();
    /**
     * Drawn beneath the layers unless the first layer is in mode 7.
     */
    public final BackgroundItem backgroundLayer = new BackgroundItem();
    /**
     * Must stay empty. applyAll, applyLayers, renderLayers and draw throw as soon as it holds an
     * entry, and its emptiness also picks the progress end in applyLayers and the background
     * drawing in createResultBitmap.
     */
    public final ArrayList pendingRemovals = new ArrayList<>();
    /**
     * Position in layers of the active layer; it is saved to and restored from the state Bundle,
     * and resetState sets it to -1, which getActiveLayer repairs only when there is exactly one
     * layer.
     */
    public int selectedIndex = 0;
    /**
     * The gallery items the layers show, in layer order; the undo and redo stacks hold snapshots
     * of this list.
     */
    public final ArrayList layerTags = new ArrayList<>();
    /**
     * Snapshots of layerTags; the last entry stands for the current state, so undo needs two or
     * more entries and never takes the first one away.
     */
    public final ArrayList undoStack = new ArrayList<>();
    /**
     * Snapshots taken off undoStack by undo, given back to it by redo.
     */
    public final ArrayList redoStack = new ArrayList<>();
    public boolean isPanning;
    public boolean hasSelection;
    /**
     * Set the first time updateLayers lays the layers out, so the background's stored settings are
     * read from preferences only once per editor.
     */
    public boolean initialized;
    /**
     * layoutIndex of a layer to drop on the next reuse pass of updateLayers; -1 means none.
     */
    public int pendingLayerIndex;

    public MultiLayerEditor() {
        new ArrayList<>();
        this.isPanning = false;
        this.hasSelection = false;
        this.initialized = false;
        // Starts with no layer waiting to be dropped.
        this.pendingLayerIndex = -1;
    }

    /**
     * Lays every layer out again with new layout values and keeps each photo placed in its cell.
     * It scales the layer's matrix by computeFitScale about the old cell centre, then shifts it by
     * the move of the centre. For example, an old cell centred at (100, 100) and a new one centred
     * at (150, 120) give a shift of (50, 20). With one layer nothing happens.
     */
    public final void transformLayers(float x, float y) {
        if (!isSingleLayer()) {
            EditorUtils.setItemFlag(true);
            for (int i = 0; i < this.layers.size(); i++) {
                PhotoMaskView editCanvas = (PhotoMaskView) this.layers.get(i);
                LayerBounds layout = editCanvas.shape;
                // The old cell bounds must be taken before initLayout replaces the shape, because
                // both the fit scale and the centre shift need them.
                RectF bounds = layout.path.getBounds();
                StringBuilder builder = new StringBuilder();
                AppendHelper.appendIndex(builder, editCanvas.layoutIndex, "", "");
                String message = builder.append(editCanvas.matrix.toString())
                        .append(StringDecoder.decode("", "")).append(bounds).toString();
                Logger4.log(2, TAG, message);
                editCanvas.initLayout(layout.percentPoints, x, y, this.viewWidth, this.viewHeight, false);
                RectF bounds2 = editCanvas.shape.path.getBounds();
                float calculateTransformScale = editCanvas.computeFitScale(bounds, bounds2);
                float oldCenterX = bounds.width() / 2.0f + bounds.left;
                float oldCenterY = bounds.height() / 2.0f + bounds.top;
                float newCenterX = bounds2.width() / 2.0f + bounds2.left;
                float newCenterY = bounds2.height() / 2.0f + bounds2.top;
                // Scaling about the old centre first leaves that centre where it is, so the
                // following translate alone moves it onto the new centre.
                editCanvas.matrix.postScale(calculateTransformScale, calculateTransformScale, oldCenterX, oldCenterY);
                editCanvas.matrix.postTranslate(newCenterX - oldCenterX, newCenterY - oldCenterY);
                // The mapped points are recomputed from the untouched points so hit tests and the
                // selection frame follow the new matrix.
                editCanvas.matrix.mapPoints(editCanvas.mappedPoints, editCanvas.points);
                StringBuilder builder2 = new StringBuilder();
                AppendHelper.appendIndex(builder2, editCanvas.layoutIndex, "", "");
                Logger4.log(2, TAG, builder2.append(editCanvas.matrix.toString())
                        .append(StringDecoder.decode("", "")).append(bounds2).toString());
            }
        }
    }

    /**
     * Moves the last item snapshot from redoStack onto undoStack. Each layer that has a redo entry
     * moves its last Bundle to its own undo stack and restores from it; layers with nothing to
     * redo keep their state. The layer list then shows the snapshot's items. Returns false and
     * changes nothing when redoStack is empty.
     */
    public final boolean redo() {
        ArrayList arrayList = this.redoStack;
        if (arrayList != null && arrayList.size() > 0) {
            List list = (List) AppendHelper.lastOf(1, arrayList);
            ArrayList arrayList2 = this.undoStack;
            if (arrayList2 != null) {
                arrayList2.add(list);
            }
            for (int i = 0; i < this.layers.size(); i++) {
                PhotoMaskView editCanvas = (PhotoMaskView) this.layers.get(i);
                ArrayList redoStack = editCanvas.redoStack;
                if (redoStack != null && redoStack.size() > 0) {
                    Bundle bundle = (Bundle) AppendHelper.lastOf(1, redoStack);
                    ArrayList undoStack = editCanvas.undoStack;
                    if (undoStack != null) {
                        undoStack.add(bundle);
                    }
                    editCanvas.restoreStates(bundle);
                }
            }
            setTags(list);
            arrayList.size();
            return true;
        }
        return false;
    }

    /**
     * Needs at least two snapshots, so the first one is never undone. A copy of the taken snapshot
     * goes to redoStack. Each layer with more than one undo Bundle hands its last Bundle to its
     * redo stack and restores from the entry BundleUtils.lastItem then gives, and the tags come
     * from the snapshot that BundleUtils.lastItem then gives.
     */
    public final boolean undo() {
        ArrayList arrayList = this.undoStack;
        if (arrayList != null && arrayList.size() > 1) {
            List list2 = (List) AppendHelper.lastOf(1, arrayList);
            ArrayList arrayList2 = new ArrayList<>(list2);
            ArrayList arrayList3 = this.redoStack;
            if (arrayList3 != null) {
                arrayList3.add(arrayList2);
            }
            for (int i = 0; i < this.layers.size(); i++) {
                PhotoMaskView editCanvas = (PhotoMaskView) this.layers.get(i);
                ArrayList undoStack = editCanvas.undoStack;
                if (undoStack != null && undoStack.size() > 1) {
                    Bundle bundle = (Bundle) AppendHelper.lastOf(1, undoStack);
                    ArrayList redoStack = editCanvas.redoStack;
                    if (redoStack != null) {
                        redoStack.add(bundle);
                    }
                    editCanvas.restoreStates((Bundle) BundleUtils.lastItem(1, undoStack));
                }
            }
            setTags((List) BundleUtils.lastItem(1, arrayList));
            arrayList.size();
            return true;
        }
        return false;
    }

    /**
     * Builds the saved image at imageWidth by imageHeight. The background goes first, then the
     * layers through draw, then every EditorManager item that hasBackground and is a BaseShapeView
     * or StickerLayer2. As ARGB_8888 takes four bytes a pixel, a 2000 by 1500 result needs
     * 12,000,000 bytes.
     */
    public final Bitmap createResultBitmap() {
        Bitmap bitmap = Bitmap.createBitmap(this.imageWidth, this.imageHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        boolean empty = this.pendingRemovals.isEmpty();
        // The background is painted here only when pendingRemovals is empty and the first layer is
        // not in mode 7.
        if (empty && ((PhotoMaskView) this.layers.get(0)).mode != 7) {
            this.backgroundLayer.draw(canvas);
        }
        draw(canvas);
        String tag = Checks.TAG;
        ArrayList items = EditorManager.getInstance().items;
        int size = items.size();
        for (int i = 0; i < size; i++) {
            EditItem item = (EditItem) items.get(i);
            if (item.hasBackground() && (item instanceof BaseShapeView || item instanceof StickerLayer2)) { // text, sticker and drawing items
                item.prepareForSave();
                // One item that fails to draw is logged and skipped, so the other items still
                // reach the bitmap.
                try {
                    item.drawToBitmap(bitmap);
                } catch (Exception e) {
                    String message = StringDecoder.decode("", "") + e.getMessage();
                    Logger4.error(Checks.TAG, message, e);
                }
            }
        }
        return bitmap;
    }

    /**
     * The background picture's Uri when one is set, otherwise null.
     */
    public final Uri getBackground() {
        BackgroundItem baseEditorFragment = this.backgroundLayer;
        if (baseEditorFragment.hasUri()) {
            return baseEditorFragment.backgroundUri;
        }
        isSingleLayer();
        return null;
    }

    /**
     * With a single layer the pinch goes to that layer's photo inside its cell; otherwise the
     * whole collage item scales.
     */
    @Override
    public final void scale(float factor, float pivotX, float pivotY) {
        if (isSingleLayer() && getActiveLayer() != null) {
            getActiveLayer().scale(factor, pivotX, pivotY);
            return;
        }
        super.scale(factor, pivotX, pivotY);
    }

    /**
     * Built from each layer's ref, so the order follows the layers list rather than layerTags.
     */
    public final ArrayList getLayerTags() {
        ArrayList arrayList = new ArrayList<>();
        int size = this.layers.size();
        for (int i = 0; i < size; i++) {
            arrayList.add(((PhotoMaskView) this.layers.get(i)).ref);
        }
        String message = StringDecoder.decode("", "") + arrayList.size();
        Logger4.debug(TAG, message);
        return arrayList;
    }

    public final PhotoMaskView getFirstLayer() {
        if (this.layers.size() > 0) {
            return (PhotoMaskView) this.layers.get(0);
        }
        return null;
    }

    @Override
    public final void translate(float dx, float dy) {
        if (isSingleLayer() && getActiveLayer() != null) {
            getActiveLayer().translate(dx, dy);
            return;
        }
        super.translate(dx, dy);
    }

    /**
     * 0 for one layer; otherwise a float from the app preferences with 1.0 when unset.
     * updateLayers passes it as the second layout value of initLayout.
     */
    public final float getSavedOpacity() {
        if (isSingleLayer()) {
            return 0.0f;
        }
        AiPhotoEditorApplication aiPhotoEditorApplication = AiPhotoEditorApplication.instance;
        return AppPrefs.getPreferences(TransitionUtils.getAppContext()).getFloat(StringDecoder.decode("", ""), 1.0f);
    }

    @Override
    public final boolean isReady() {
        // The layer's isReady is called before the && so every layer is asked even after one has
        // answered false.
        boolean isReady = super.isReady() & this.backgroundLayer.isReady();
        for (int i = 0; i < this.layers.size(); i++) {
            isReady = ((PhotoMaskView) this.layers.get(i)).isReady() && isReady;
        }
        return isReady;
    }

    /**
     * 0 for one layer, or when the resource value for the photo count is in BlockedModes.MODES;
     * otherwise a stored float with 0 when unset. updateLayers passes it as the third layout value
     * of initLayout.
     */
    public final float getDefaultOpacity() {
        if (!isSingleLayer()) {
            AiPhotoEditorApplication aiPhotoEditorApplication = AiPhotoEditorApplication.instance;
            int resourceValue = AppPrefs.getResourceValue(TransitionUtils.getAppContext(), EditorUtils.getPhotoCount());
            if (!BlockedModes.MODES.contains(resourceValue)) {
                return AppPrefs.getPreferences(TransitionUtils.getAppContext()).getFloat(StringDecoder.decode("", ""), 0.0f);
            }
        }
        return 0.0f;
    }

    /**
     * An index outside the list is set back to 0 only when there is exactly one layer. So after
     * resetState (index -1) three layers give null, while one layer gives that layer.
     */
    public final PhotoMaskView getActiveLayer() {
        int i = this.selectedIndex;
        if (i < 0 || i >= this.layers.size()) {
            if (this.layers.size() != 1) {
                return null;
            }
            this.selectedIndex = 0;
        }
        return (PhotoMaskView) this.layers.get(this.selectedIndex);
    }

    public final GalleryItem getFirstTag() {
        if (this.layerTags.size() > 0) {
            return (GalleryItem) this.layerTags.get(0);
        }
        return null;
    }

    /**
     * Logs each layer, checks that each is loaded and moves progress from startProgress up to 90,
     * or to 85 when pendingRemovals has entries. Unlike applyAll it goes through every layer even
     * after one is not loaded. It then prepares the background and returns whether all layers were
     * loaded.
     */
    public final boolean applyLayers(ImageEditPresenter presenter, int startProgress) {
        boolean isEmpty = this.pendingRemovals.isEmpty();
        boolean allLoaded = true;
        for (int index = 0; index < this.layers.size(); index++) {
            int endProgress = 90;
            PhotoMaskView editCanvas = (PhotoMaskView) this.layers.get(index);
            StringBuilder builder = new StringBuilder();
            AppendHelper.appendIndex(builder, editCanvas.layoutIndex, "", "");
            String message = builder.append(editCanvas.matrix.toString())
                    .append(StringDecoder.decode("", "")).append(editCanvas.shape.path.getBounds()).toString();
            Logger4.log(3, TAG, message);
            // Combining with &= keeps the loop checking the remaining layers after one reports not
            // loaded.
            allLoaded &= editCanvas.isLoaded();
            StringBuilder builder2 = new StringBuilder();
            AppendHelper.appendIndex(builder2, editCanvas.layoutIndex, "", "");
            Logger4.log(3, TAG, builder2.append(editCanvas.matrix.toString())
                    .append(StringDecoder.decode("", "")).append(editCanvas.shape.path.getBounds()).toString());
            if (presenter != null) {
                if (!isEmpty) {
                    endProgress = 85;
                }
                // With startProgress 20, four layers and an end of 90, the steps are 37, 55, 72
                // and 90 after the cast drops the fraction.
                presenter.setProgress((int) ((index + 1.0f) / this.layers.size() * (endProgress - startProgress) + startProgress));
            }
        }
        if (!isEmpty) {
            // Entries of pendingRemovals are not supported here.
            Iterator it = this.pendingRemovals.iterator();
            if (it.hasNext()) {
                throw StringBuilders.unexpectedElement(it);
            }
            if (presenter != null) {
                presenter.setProgress(90);
            }
        }
        // The background is prepared after the layers because in single mode it can take its
        // picture from a layer.
        this.backgroundLayer.prepareRender();
        if (isSingleLayer()) {
            // With one layer the editor takes that layer's zoom, which getScale reads when the
            // collage is not editable.
            this.zoomLevel = getActiveLayer().zoomLevel;
        }
        return allLoaded;
    }

    /**
     * Reads the active index, default 0, from the Bundle. Mode 3 restores only the base state and
     * that index. Other modes restore the background and each layer, except that a layer flagged
     * wasModified takes its EditParams from its own savedState and clears the flag instead of
     * calling restoreMode.
     */
    @Override
    public final void restoreState(int i, Bundle bundle) {
        super.restoreState(i, bundle);
        this.selectedIndex = bundle.getInt(StringDecoder.decode("", ""), 0);
        if (i != 3) {
            this.backgroundLayer.restoreMode(i);
            for (int i2 = 0; i2 < this.layers.size(); i2++) {
                PhotoMaskView editCanvas = (PhotoMaskView) this.layers.get(i2);
                if (editCanvas.wasModified) {
                    EditParams propertySnapshot = (EditParams) editCanvas.savedState.getParcelable(StringDecoder.decode("", ""));
                    if (propertySnapshot != null) {
                        editCanvas.editParams = propertySnapshot;
                    }
                    editCanvas.wasModified = false;
                } else {
                    editCanvas.restoreMode(i);
                }
            }
        }
    }

    /**
     * True for an empty layer list; otherwise only when every layer's filter is at its defaults.
     */
    public final boolean allFiltersDefault() {
        boolean allDefault = true;
        for (int i = 0; i < this.layers.size(); i++) {
            EditItem view = (PhotoMaskView) this.layers.get(i);
            allDefault = allDefault && view.editParams.filterProperty.isDefault();
        }
        return allDefault;
    }

    @Override
    public final void drawToBitmap(Bitmap bitmap) {
        // Same drawing as the export path, without progress reporting.
        renderLayers(bitmap, null, 0.0f, 0.0f);
    }

    public final boolean isSingleLayer() {
        return this.layers.size() == 1;
    }

    /**
     * Moves each layer one step forward in its state history: the last Bundle of stateRedoStack
     * goes onto stateUndoStack and is restored with mode 4; layers with an empty redo history stay
     * as they are.
     */
    public final void redoLayerHistory() {
        boolean allRestored = true;
        for (int i = 0; i < this.layers.size(); i++) {
            PhotoMaskView editCanvas = (PhotoMaskView) this.layers.get(i);
            ArrayList redoStack = editCanvas.stateRedoStack;
            if (redoStack != null && redoStack.size() > 0) {
                Bundle bundle = (Bundle) AppendHelper.lastOf(1, editCanvas.stateRedoStack);
                ArrayList undoStack = editCanvas.stateUndoStack;
                if (undoStack != null) {
                    undoStack.add(bundle);
                }
                editCanvas.restoreState(4, bundle);
            } else {
                allRestored = false;
            }
        }
    }

    @Override
    public final void resume() {
        super.resume();
        this.backgroundLayer.resume();
        for (int i = 0; i < this.layers.size(); i++) {
            ((PhotoMaskView) this.layers.get(i)).resume();
        }
    }

    /**
     * Releases the background and loads each layer in turn, stopping at the first one that is not
     * loaded and returning false. loadMode 0 reloads unless the layer was restored, in which case
     * it checks isLoaded; loadMode 1 only checks isLoaded; any other mode keeps the previous
     * layer's result, which starts as false. An empty layer list also returns false.
     */
    public final boolean applyAll(ImageEditPresenter presenter, int startProgress) {
        this.backgroundLayer.release();
        // Entries of pendingRemovals are not supported here.
        Iterator it = this.pendingRemovals.iterator();
        if (it.hasNext()) {
            throw StringBuilders.unexpectedElement(it);
        }
        boolean loaded = false;
        for (int index = 0; index < this.layers.size(); index++) {
            PhotoMaskView editCanvas = (PhotoMaskView) this.layers.get(index);
            StringBuilder builder = new StringBuilder();
            AppendHelper.appendIndex(builder, editCanvas.layoutIndex, "", "");
            String sb = builder.append(editCanvas.matrix.toString())
                    .append(StringDecoder.decode("", "")).append(editCanvas.shape.path.getBounds()).toString();
            Logger4.log(2, TAG, sb);
            int loadMode = editCanvas.loadMode;
            if (loadMode == 0) {
                if (editCanvas.restored) {
                    loaded = editCanvas.isLoaded();
                } else {
                    loaded = editCanvas.reload();
                }
            } else if (loadMode == 1) {
                loaded = editCanvas.isLoaded();
            }
            StringBuilder builder2 = new StringBuilder();
            AppendHelper.appendIndex(builder2, editCanvas.layoutIndex, "", "");
            Logger4.log(2, TAG, builder2.append(editCanvas.matrix.toString())
                    .append(StringDecoder.decode("", "")).append(editCanvas.shape.path.getBounds()).toString());
            if (presenter != null) {
                // With startProgress 10 and three layers, progress goes to 36, 63 and 90.
                presenter.setProgress((int) ((index + 1.0f) / this.layers.size() * (90 - startProgress) + startProgress));
            }
            if (!loaded) {
                return loaded;
            }
        }
        if (isSingleLayer()) {
            this.zoomLevel = getActiveLayer().zoomLevel;
        }
        return loaded;
    }

    /**
     * Takes a photo layer out of the collage. Layers after it get their layoutIndex lowered by
     * one, the removed layer's item leaves layerTags, the cell outlines are rebuilt for the
     * smaller count and the first layer becomes active. For layoutIndex 0, 1 and 2, removing 1
     * turns 2 into 1.
     */
    public final void removeLayer(EditItem baseEditItem) {
        boolean isPhotoItem = EditorUtils.isPhotoItem(baseEditItem);
        if (!isPhotoItem) {
            Logger4.debug(TAG, StringDecoder.decode("", ""));
            return;
        }
        PhotoMaskView editCanvas = (PhotoMaskView) baseEditItem;
        if (!this.layers.remove(baseEditItem)) {
            Logger4.debug(TAG, StringDecoder.decode("", ""));
            return;
        }
        // When at most one layer is left, the method returns at once, leaving the other layers'
        // indices, the tags and the outlines as they were.
        if (this.layers.size() <= 1) {
            Logger4.debug(TAG, StringDecoder.decode("", ""));
            return;
        }
        int size = this.layers.size();
        for (int i = 0; i < size; i++) {
            PhotoMaskView editCanvas2 = (PhotoMaskView) this.layers.get(i);
            int activeIndex = editCanvas2.layoutIndex;
            if (activeIndex > editCanvas.layoutIndex) {
                editCanvas2.layoutIndex = activeIndex - 1;
            }
        }
        this.layerTags.remove(editCanvas.ref);
        this.layerPoints = BlockedModes.createPoints(this.layers.size());
        this.selectedIndex = 0;
    }

    /**
     * True when there is no active layer or its filter is null. Otherwise every other layer must
     * have the active layer's type and an equal FilterProperty; other layers are found by
     * comparing layoutIndex with the list position.
     */
    public final boolean hasUniformState() {
        PhotoMaskView activeLayer = getActiveLayer();
        if (activeLayer != null) {
            EditParams params = activeLayer.editParams;
            int type = params.type;
            FilterProperty filterProperty = params.filterProperty;
            if (filterProperty != null) {
                for (int i = 0; i < this.layers.size(); i++) {
                    if (activeLayer.layoutIndex != i) {
                        EditParams other = ((PhotoMaskView) this.layers.get(i)).editParams;
                        if (type != other.type || !filterProperty.equals(other.filterProperty)) {
                            return false;
                        }
                    }
                }
                return true;
            }
        }
        return true;
    }

    /**
     * Mirror of restoreState: mode 3 saves only the base state and the active index, and other
     * modes also save the background and every layer.
     */
    @Override
    public final void saveState(int i, Bundle bundle) {
        super.saveState(i, bundle);
        bundle.putInt(StringDecoder.decode("", ""), this.selectedIndex);
        if (i != 3) {
            this.backgroundLayer.saveMode(i);
            for (int i2 = 0; i2 < this.layers.size(); i2++) {
                ((PhotoMaskView) this.layers.get(i2)).saveMode(i);
            }
        }
    }

    /**
     * Draws the collage into an output bitmap, background first and then each layer, and returns 0
     * or the first nonzero code from a layer's loadSourceBitmap. Progress takes layers + 1 steps,
     * one for the background. With three layers, start 0 and range 100, the calls report 25, 50,
     * 75 and 100.
     */
    public final int renderLayers(Bitmap bitmap, ImageSaveActivity imageSaveActivity, float progressStart, float progressRange) {
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        int size = this.layers.size() + 1;
        if (((PhotoMaskView) this.layers.get(0)).mode != 7) {
            BackgroundItem baseEditorFragment = this.backgroundLayer;
            int width = canvas.getWidth();
            int height = canvas.getHeight();
            baseEditorFragment.applyBackgroundColor(baseEditorFragment.backgroundColor);
            if (baseEditorFragment.isSingleMode()) {
                if (baseEditorFragment.backgroundUri != null) {
                    int max = Math.max(width, height);
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    baseEditorFragment.backgroundBitmap = null;
                    int sampleMode = baseEditorFragment.sampleMode;
                    // sampleMode -1 leaves no background picture decoded. Mode 0 samples for the
                    // full canvas, and any other mode samples for at most 320 pixels.
                    if (sampleMode != -1) {
                        if (sampleMode != 0) {
                            // For a 2000 by 1500 canvas, max is 2000, so the picture is sampled
                            // for a 320 by 320 target and decoded far smaller than the canvas.
                            int min = Math.min(320, max);
                            options.inSampleSize = BitmapUtils.calculateInSampleSize(min, min, baseEditorFragment.bitmapWidth, baseEditorFragment.bitmapHeight);
                        } else {
                            options.inSampleSize = BitmapUtils.calculateInSampleSize(width, height, baseEditorFragment.bitmapWidth, baseEditorFragment.bitmapHeight);
                        }
                        baseEditorFragment.backgroundBitmap = BitmapUtils.decodeBitmap(baseEditorFragment.context, baseEditorFragment.backgroundUri, options, 2);
                    }
                } else {
                    // Without a picture Uri, the background is built from the source layer's own
                    // photo, loaded at canvas size first.
                    PhotoMaskView source = (PhotoMaskView) baseEditorFragment.sourceItem;
                    if (source != null) {
                        source.loadSourceBitmap(width, height);
                        if (BitmapUtils.isValid(source.getBitmap())) {
                            baseEditorFragment.scaledBackground = baseEditorFragment.createBackground(source.getBitmap());
                        }
                    }
                }
            }
            baseEditorFragment.drawToBitmap(bitmap);
        }
        if (imageSaveActivity != null) {
            imageSaveActivity.updateProgress((int) (1.0f / size * progressRange + progressStart));
        }
        int result = 0;
        for (int i = 0; i < this.layers.size(); i++) {
            PhotoMaskView editCanvas = (PhotoMaskView) this.layers.get(i);
            result |= editCanvas.loadSourceBitmap(canvas.getWidth(), canvas.getHeight());
            // Returns as soon as a layer fails to load, so later layers are not drawn and the code
            // is that layer's.
            if (result != 0) {
                return result;
            }
            // The export paint is set before drawing into the bitmap, while draw uses bitmapPaint
            // for the screen.
            editCanvas.exportPaint = editCanvas.basePaint;
            editCanvas.drawToBitmap(bitmap);
            if (imageSaveActivity != null) {
                imageSaveActivity.updateProgress((int) ((float) (i + 2) / size * progressRange + progressStart));
            }
        }
        // Entries of pendingRemovals are not supported here.
        Iterator it = this.pendingRemovals.iterator();
        if (it.hasNext()) {
            throw StringBuilders.unexpectedElement(it);
        }
        return result;
    }

    /**
     * Sets the highlighted flag of every layer; getSwapTarget and contains read it.
     */
    public final void setAllFlag(boolean highlighted) {
        for (int i = 0; i < this.layers.size(); i++) {
            ((PhotoMaskView) this.layers.get(i)).highlighted = highlighted;
        }
    }

    /**
     * Sets the background's mode and flag and stores the mode in preferences, perMode picking
     * which stored value AppPrefs.saveInt writes.
     */
    public final void setBackgroundOptions(int mode, boolean perMode, boolean flag) {
        BackgroundItem background = this.backgroundLayer;
        background.mode = mode;
        background.flag = flag;
        AppPrefs.saveInt(background.context, mode, perMode);
    }

    /**
     * Applies a filter and, unless b is -1, a type. A selected layer, or any active layer outside
     * cell 0, gets its own clone. Otherwise the editor's params take the filter and b, even when b
     * is -1, and every layer gets its own clone. Several layers reload; one layer reapplies its
     * effects. A failed clone is printed and the remaining steps of that branch are skipped.
     */
    public final void applyStateToLayers(byte b, FilterProperty filterProperty) {
        PhotoMaskView activeLayer = getActiveLayer();
        boolean isSingleLayer = isSingleLayer();
        if (isSingleLayer) {
            // With one layer, every layer's locked flag is set to true before the filter goes in.
            setLayersEditable(true);
        }
        try {
            if (activeLayer != null && (activeLayer.layoutIndex != 0 || activeLayer.selected)) {
                // A clone per layer keeps the layers from sharing one FilterProperty object, so a
                // later change to one does not reach the others.
                FilterProperty copy = filterProperty.clone();
                if (b != -1) {
                    activeLayer.editParams.type = b;
                }
                activeLayer.editParams.filterProperty = copy;
                if (!isSingleLayer) {
                    activeLayer.reload();
                } else {
                    activeLayer.reapplyEffects();
                }
            } else {
                EditParams propertySnapshot = this.editParams;
                propertySnapshot.type = b;
                propertySnapshot.filterProperty = filterProperty;
                for (int i = 0; i < this.layers.size(); i++) {
                    PhotoMaskView editCanvas = (PhotoMaskView) this.layers.get(i);
                    FilterProperty copy = filterProperty.clone();
                    ImageEditState itemState = copy.cropInfo.state;
                    // The crop state takes the layer's own aspect ratio; a 1200 by 800 photo gives
                    // 1.5 before the crop matrix is computed.
                    itemState.imageRatio = (float) editCanvas.imageWidth / editCanvas.imageHeight;
                    itemState.computeMatrix(this.context);
                    if (b != -1) {
                        editCanvas.editParams.type = b;
                    }
                    editCanvas.editParams.filterProperty = copy;
                    if (!isSingleLayer) {
                        editCanvas.reload();
                    } else {
                        editCanvas.reapplyEffects();
                    }
                }
            }
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        if (isSingleLayer) {
            // With one layer getActiveLayer never returns null, so the zoom can be copied without
            // a check.
            this.zoomLevel = activeLayer.zoomLevel;
        }
        this.backgroundLayer.prepareRender();
    }

    @Override
    public final void setCanvasHeight(int i) {
        // One value sets the view, source and image heights and the background's view height.
        this.viewHeight = i;
        this.sourceHeight = i;
        this.imageHeight = i;
        this.backgroundLayer.setViewHeight(i);
    }

    /**
     * Makes the layers match the given items and cell outlines, which must be non-null and of
     * equal length; otherwise the call is only logged. Unchanged items and outlines without force
     * or reload change nothing. Otherwise layers are created, reused, dropped or released, the
     * items and outlines are stored, and then the layers are laid out or only flagged for a
     * rebuild.
     */
    public final void updateLayers(List list, PointF[][] pointFArr, boolean force, boolean reload, boolean keepLayout) {
        String str = TAG;
        if (list != null && pointFArr != null && list.size() == pointFArr.length) {
            ArrayList layerTags = this.layerTags;
            // List.equals compares item by item, so the same gallery items in another order count
            // as a change.
            boolean equals = layerTags.equals(list);
            PointF[][] oldPoints = this.layerPoints;
            boolean samePoints;
            if (oldPoints != null && oldPoints.length == pointFArr.length) {
                samePoints = true;
                // Each cell outline is compared point by point; one differing cell makes
                // samePoints false.
                for (int i = 0; i < pointFArr.length; i++) {
                    if (!Arrays.equals(this.layerPoints[i], pointFArr[i])) {
                        samePoints = false;
                    }
                }
            } else {
                samePoints = false;
            }
            BackgroundItem baseEditorFragment = this.backgroundLayer;
            ArrayList arrayList = this.layers;
            if (equals && samePoints && !force && !reload) {
                Logger4.log(3, str, StringDecoder.decode("", ""));
                for (int i2 = 0; i2 < arrayList.size(); i2++) {
                    PhotoMaskView editCanvas = (PhotoMaskView) arrayList.get(i2);
                }
            } else {
                // A single item puts reused layers in mode 1 and added layers in mode 7 instead of
                // 2.
                boolean z6 = list.size() == 1;
                boolean wasSource;
                // With no tags yet and two or more items, a fresh layer is made for each item. A
                // single first item goes through the reuse path instead, where the empty layer
                // list leaves the loop idle and the add loop creates it with loadMode 1.
                if (layerTags.size() == 0 && list.size() - layerTags.size() > 1) {
                    for (int i3 = 0; i3 < list.size(); i3++) {
                        PhotoMaskView editCanvas2 = new PhotoMaskView();
                        editCanvas2.baseWidth = this.baseWidth;
                        editCanvas2.baseHeight = this.baseHeight;
                        editCanvas2.layoutIndex = i3;
                        editCanvas2.context = this.context;
                        editCanvas2.setMediaInfoFrom((GalleryItem) list.get(i3), reload);
                        arrayList.add(editCanvas2);
                    }
                    wasSource = false;
                } else {
                    Logger4.debug(str, StringDecoder.decode("", "") + arrayList.size());
                    wasSource = false;
                    for (int i4 = 0; i4 < Math.min(list.size(), arrayList.size()); i4++) {
                        PhotoMaskView editCanvas3 = (PhotoMaskView) arrayList.get(i4);
                        // The layer marked by pendingLayerIndex is released and removed. The layer
                        // that moved into its place is set up in the same pass, and wasSource
                        // remembers whether the background took its picture from the removed
                        // layer.
                        if (editCanvas3.layoutIndex == this.pendingLayerIndex) {
                            wasSource = editCanvas3 == baseEditorFragment.sourceItem;
                            editCanvas3.release();
                            arrayList.remove(i4);
                            StringBuilders.logIndexed("", "", new StringBuilder(), i4, str);
                            this.pendingLayerIndex = -1;
                            // When the removed layer was the last one, nothing is left at this
                            // index to reuse.
                            if (i4 >= arrayList.size()) {
                                continue;
                            }
                            editCanvas3 = (PhotoMaskView) arrayList.get(i4);
                        }
                        editCanvas3.baseWidth = this.baseWidth;
                        editCanvas3.baseHeight = this.baseHeight;
                        editCanvas3.layoutIndex = i4;
                        editCanvas3.context = this.context;
                        editCanvas3.setMediaInfoFrom((GalleryItem) list.get(i4), reload);
                        editCanvas3.mode = z6 ? 1 : 2;
                        // Releasing after the new item is set drops the layer's loaded content so
                        // it loads the new item later.
                        editCanvas3.release();
                    }
                    Logger4.debug(str, StringDecoder.decode("", "") + arrayList.size());
                    int size = arrayList.size();
                    if (list.size() > size) {
                        for (int size2 = size; size2 < list.size(); size2++) {
                            PhotoMaskView editCanvas4 = new PhotoMaskView();
                            editCanvas4.baseWidth = this.baseWidth;
                            editCanvas4.baseHeight = this.baseHeight;
                            editCanvas4.layoutIndex = size2;
                            editCanvas4.context = this.context;
                            editCanvas4.setMediaInfoFrom((GalleryItem) list.get(size2), reload);
                            // loadMode 1 makes applyAll only check isLoaded for these layers
                            // instead of reloading them.
                            editCanvas4.loadMode = 1;
                            editCanvas4.mode = z6 ? 7 : 2;
                            arrayList.add(editCanvas4);
                        }
                        Logger4.log(3, str, StringDecoder.decode("", "") + list.size()
                                + StringDecoder.decode("", "") + arrayList.size());
                    }
                    if (list.size() < size) {
                        Iterator it = arrayList.iterator();
                        while (it.hasNext()) {
                            PhotoMaskView editCanvas5 = (PhotoMaskView) it.next();
                            int activeIndex = editCanvas5.layoutIndex;
                            // Uses the layers' old layoutIndex values: with four layers (0 to 3)
                            // and two items, the layers at 2 and 3 are released and removed.
                            if (activeIndex >= list.size() && activeIndex < size) {
                                editCanvas5.release();
                                it.remove();
                            }
                        }
                        Logger4.debug(str, StringDecoder.decode("", "") + list.size()
                                + StringDecoder.decode("", "") + arrayList.size());
                    }
                }
                // The tag list is replaced only after the layers match the new items.
                layerTags.clear();
                layerTags.addAll(list);
                this.layerPoints = pointFArr;
                isSingleLayer();
                Logger4.debug(str, StringDecoder.decode("", "") + this.layerPoints.length
                        + StringDecoder.decode("", "") + list.size());
                boolean hasShape = !arrayList.isEmpty() && ((PhotoMaskView) arrayList.get(0)).shape != null;
                // Layout is redone unless the caller asked to keep it and the first layer already
                // has a shape; in that case the layers are only flagged needsRebuild at the end.
                if (!keepLayout || !hasShape) {
                    for (int i6 = 0; i6 < arrayList.size(); i6++) {
                        PhotoMaskView editCanvas6 = (PhotoMaskView) arrayList.get(i6);
                        // Each layer takes the outline at its list position, so the layer count
                        // has to match the number of cells here.
                        editCanvas6.initLayout(Arrays.asList(pointFArr[i6]), getSavedOpacity(), getDefaultOpacity(), this.viewWidth, this.viewHeight, true);
                        // Mode 1 when AppState.isMode4 holds, 7 for a single layer, 2 otherwise.
                        editCanvas6.mode = AppState.isMode4() ? 1 : isSingleLayer() ? 7 : 2;
                    }
                    if (!this.initialized) {
                        this.initialized = true;
                        if (!AppState.isMode4()) {
                            baseEditorFragment.mediaPath = AppPrefs.getStoredString(baseEditorFragment.context, z6);
                            baseEditorFragment.mode = AppPrefs.getStoredLevel(baseEditorFragment.context, z6);
                            if (!TextUtils.isEmpty(baseEditorFragment.mediaPath)) {
                                ConfigItemV5 findFontById = ResourceRepository.getInstance().findFontById(baseEditorFragment.mediaPath);
                                // A stored background that is a pro item of type 2, on a
                                // non-premium install, has the stored mode set to 2 and the stored
                                // string replaced, so later reads do not return it.
                                if (findFontById != null && !NetworkUtils.isPremium(baseEditorFragment.context) && findFontById.type == 2 && NetworkUtils.isProItem(baseEditorFragment.context, findFontById.key)) {
                                    AppPrefs.saveInt(baseEditorFragment.context, 2, z6);
                                    AppPrefs.saveString(baseEditorFragment.context, StringDecoder.decode("", ""), z6);
                                }
                            }
                            Uri uri = AppPrefs.getStoredUri(baseEditorFragment.context, z6);
                            baseEditorFragment.storedUri = uri;
                            // A mode-16 background whose stored Uri begins with a fixed prefix
                            // followed by the app's package name is set back to mode 2 in the same
                            // way.
                            if (baseEditorFragment.mode == 16 && uri != null && uri.toString()
                                    .startsWith(StringDecoder.decode("", "") + baseEditorFragment.context.getPackageName())) {
                                AppPrefs.saveInt(baseEditorFragment.context, 2, z6);
                                AppPrefs.saveString(baseEditorFragment.context, StringDecoder.decode("", ""), z6);
                            }
                            baseEditorFragment.backgroundColor = AppPrefs.getStoredIndexOr(baseEditorFragment.context, z6);
                            int sampleMode = baseEditorFragment.sampleMode = AppPrefs.getStoredMode(baseEditorFragment.context);
                            // Mode 2 with no sample mode stored (-1) stores 2 instead, and the
                            // stored path is set to a fixed value when it differs from it.
                            if (baseEditorFragment.mode == 2) {
                                if (sampleMode == -1) {
                                    baseEditorFragment.sampleMode = 2;
                                    AppPrefs.setCount(baseEditorFragment.context, 2);
                                }
                                if (!baseEditorFragment.mediaPath.equals(StringDecoder.decode("", ""))) {
                                    String mediaPath = baseEditorFragment.mediaPath = StringDecoder.decode("", "");
                                    AppPrefs.saveString(baseEditorFragment.context, mediaPath, z6);
                                }
                            }
                            int mode = baseEditorFragment.mode;
                            // As ARGB ints, -1 is opaque white and -16777216 is opaque black.
                            if (mode == 4) {
                                baseEditorFragment.backgroundColor = -1;
                            } else if (mode == 32) {
                                baseEditorFragment.backgroundColor = -16777216;
                            }
                            // Mode 8 reads a flagged stored index, passes it to
                            // ColorUtils2.checkColor and keeps it as cachedId.
                            if (mode == 8) {
                                int storedIndexFlagged = AppPrefs.getStoredIndexFlagged(baseEditorFragment.context, z6);
                                ColorUtils2.checkColor(storedIndexFlagged);
                                baseEditorFragment.cachedId = storedIndexFlagged;
                                String message = StringDecoder.decode("", "");
                                Logger4.debug(BackgroundItem.TAG, message);
                            }
                        }
                    }
                    baseEditorFragment.context = this.context;
                    baseEditorFragment.setViewWidth(this.viewWidth);
                    baseEditorFragment.setViewHeight(this.viewHeight);
                    // The background follows the first layer's item.
                    baseEditorFragment.setItem(((PhotoMaskView) arrayList.get(0)).ref, reload);
                    // If the layer the background drew from was removed, the first layer becomes
                    // the background's source.
                    if (wasSource) {
                        baseEditorFragment.setSourceItem((PhotoMaskView) arrayList.get(0));
                    }
                    baseEditorFragment.prepareRender();
                    return;
                }
                for (int i5 = 0; i5 < arrayList.size(); i5++) {
                    ((PhotoMaskView) arrayList.get(i5)).needsRebuild = true;
                }
            }
            return;
        }
        Logger4.debug(str, StringDecoder.decode("", ""));
    }

    @Override
    public final void setCanvasWidth(int i) {
        // One value sets the view, source and image widths and the background's view width.
        this.viewWidth = i;
        this.sourceWidth = i;
        this.imageWidth = i;
        this.backgroundLayer.setViewWidth(i);
    }

    /**
     * Stored only with more than one layer; getSavedOpacity also answers 0 for a single layer
     * without reading preferences.
     */
    public final void saveOpacity(float f) {
        if (!isSingleLayer()) {
            AiPhotoEditorApplication aiPhotoEditorApplication = AiPhotoEditorApplication.instance;
            SharedPreferences.Editor edit = AppPrefs.getPreferences(TransitionUtils.getAppContext()).edit();
            edit.putFloat(StringDecoder.decode("", ""), f);
            edit.apply();
        }
    }

    @Override
    public final void setSelected(boolean selected) {
        this.selected = selected;
        // Deselecting the collage deselects every layer; selecting it leaves the layers' flags
        // alone.
        if (!selected) {
            int size = this.layers.size();
            for (int i = 0; i < size; i++) {
                ((PhotoMaskView) this.layers.get(i)).selected = false;
            }
        }
    }

    public final void saveOpacityPref(float f) {
        // Like saveOpacity, this writes nothing for a single layer.
        if (!isSingleLayer()) {
            AiPhotoEditorApplication aiPhotoEditorApplication = AiPhotoEditorApplication.instance;
            SharedPreferences.Editor edit = AppPrefs.getPreferences(TransitionUtils.getAppContext()).edit();
            edit.putFloat(StringDecoder.decode("", ""), f);
            edit.apply();
        }
    }

    @Override
    public final boolean isDone() {
        // As in isReady, each layer's isDone is called before the && so no layer is skipped.
        boolean isDone = super.isDone() & this.backgroundLayer.isDone();
        for (int i = 0; i < this.layers.size(); i++) {
            isDone = ((PhotoMaskView) this.layers.get(i)).isDone() && isDone;
        }
        return isDone;
    }

    /**
     * Finds the layer by identity, selects it along with the collage and makes it active, and
     * deselects all the others. When the item is not a layer, every layer ends deselected and
     * selectedIndex keeps its old value.
     */
    public final void selectLayer(EditItem baseEditItem) {
        int size = this.layers.size();
        for (int i = 0; i < size; i++) {
            EditItem baseEditItem2 = (EditItem) this.layers.get(i);
            if (baseEditItem2 == baseEditItem) {
                this.selected = true;
                baseEditItem2.setSelected(true);
                this.selectedIndex = this.layers.indexOf(baseEditItem);
                continue;
            }
            baseEditItem2.setSelected(false);
        }
    }

    /**
     * Writes the value into every layer's locked flag.
     */
    public final void setLayersEditable(boolean z) {
        for (int i = 0; i < this.layers.size(); i++) {
            ((PhotoMaskView) this.layers.get(i)).locked = z;
        }
    }

    @Override
    public final void release() {
        String message = StringDecoder.decode("", "");
        Logger4.debug(TAG, message);
        // Releases the background, then each layer; the lists themselves are kept.
        this.backgroundLayer.release();
        int size = this.layers.size();
        for (int i = 0; i < size; i++) {
            ((PhotoMaskView) this.layers.get(i)).release();
        }
    }

    /**
     * The reload flag also goes to the background, while the editing flag goes only to the layers.
     */
    public final void setLayerFlags(boolean needsReload, boolean editing) {
        for (int i = 0; i < this.layers.size(); i++) {
            EditItem view = (PhotoMaskView) this.layers.get(i);
            view.needsReload = needsReload;
            view.editing = editing;
        }
        this.backgroundLayer.needsReload = needsReload;
    }

    /**
     * Drops tags from the end until the last one equals the first item of the top undo snapshot,
     * then loads the whole snapshot if anything was dropped. Tags [A, B, C] with a snapshot
     * starting at A lose C and B and then become the snapshot. The top snapshot must not be empty,
     * because its first item is read.
     */
    public final void restoreTags() {
        ArrayList arrayList = this.undoStack;
        if (arrayList.size() > 0) {
            List list = (List) BundleUtils.lastItem(1, arrayList);
            boolean z = false;
            while (this.layerTags.size() > 0) {
                int last = this.layerTags.size() - 1;
                if (((GalleryItem) this.layerTags.get(last)).equals(list.get(0))) {
                    break;
                }
                this.layerTags.remove(last);
                z = true;
            }
            if (z) {
                setTags(list);
            }
        }
    }

    /**
     * Moves each layer one step back in its state history: the last Bundle of stateUndoStack goes
     * to stateRedoStack and the entry below is restored with mode 4. A layer needs two or more
     * entries, so its first state stays.
     */
    public final void redoTagHistory() {
        boolean allRestored = true;
        for (int i = 0; i < this.layers.size(); i++) {
            PhotoMaskView editCanvas = (PhotoMaskView) this.layers.get(i);
            ArrayList undoStack = editCanvas.stateUndoStack;
            if (undoStack != null && undoStack.size() > 1) {
                Bundle bundle = (Bundle) AppendHelper.lastOf(1, editCanvas.stateUndoStack);
                ArrayList redoStack = editCanvas.stateRedoStack;
                if (redoStack != null) {
                    redoStack.add(bundle);
                }
                editCanvas.restoreState(4, (Bundle) BundleUtils.lastItem(1, editCanvas.stateUndoStack));
            } else {
                allRestored = false;
            }
        }
    }

    @Override
    public final void draw(Canvas canvas) {
        // The lock is on the class, so draws of all instances take turns.
        synchronized (MultiLayerEditor.class) {
            ArrayList arrayList = this.layers;
            if (arrayList == null || arrayList.size() <= 0) {
                return;
            }
            // On screen the background is painted only when pendingRemovals has entries, a case
            // that then throws below.
            if (!this.pendingRemovals.isEmpty()) {
                this.backgroundLayer.draw(canvas);
            }
            for (int i = 0; i < this.layers.size(); i++) {
                PhotoMaskView editCanvas = (PhotoMaskView) this.layers.get(i);
                String tag = Checks.TAG;
                EditItem current = EditorManager.getInstance().editingLayer;
                // The layer EditorManager is editing is left out of this pass.
                if (!(editCanvas != null && current == editCanvas)) {
                    editCanvas.drawPaint = editCanvas.bitmapPaint;
                    editCanvas.draw(canvas);
                }
            }
            // Entries of pendingRemovals are not supported here.
            Iterator it = this.pendingRemovals.iterator();
            if (it.hasNext()) {
                if (it.next() == null) {
                    throw null;
                }
                throw new ClassCastException();
            }
            // The border goes over the layers, after all of them are drawn.
            drawBorder(canvas);
        }
    }

    /**
     * In single mode with neither a source layer nor a picture Uri, the first layer becomes the
     * background's source before the background is prepared.
     */
    public final void ensureBackground() {
        BackgroundItem baseEditorFragment = this.backgroundLayer;
        if (baseEditorFragment.isSingleMode() && baseEditorFragment.sourceItem == null && !baseEditorFragment.hasUri()) {
            if (this.layers.size() > 0) {
                baseEditorFragment.setSourceItem((PhotoMaskView) this.layers.get(0));
            }
        }
        baseEditorFragment.prepareRender();
    }

    @Override
    public final void drawSelection(Canvas canvas) {
        // Frames are drawn only for a selected collage with two or more layers, leaving out the
        // layer being edited.
        if (!isSingleLayer() && this.selected) {
            for (int i = 0; i < this.layers.size(); i++) {
                PhotoMaskView editCanvas = (PhotoMaskView) this.layers.get(i);
                String tag = Checks.TAG;
                EditItem current = EditorManager.getInstance().editingLayer;
                if (editCanvas == null || current != editCanvas) {
                    editCanvas.drawSelection(canvas);
                }
            }
        }
    }

    public final void setTags(List list) {
        // A null list leaves the tags as they are; otherwise the items are copied into layerTags,
        // which keeps no reference to the given list.
        if (list != null) {
            this.layerTags.clear();
            this.layerTags.addAll(list);
        }
    }

    @Override
    public final boolean isEditable() {
        // Only one layer without a background counts, so getScale then asks that layer.
        return isSingleLayer() && !this.backgroundLayer.hasBackground();
    }

    @Override
    public final int getImageHeight() {
        // In mode 7 the size is that of the first layer's image, not the canvas.
        if (getScaleMode() == 7) {
            return ((PhotoMaskView) this.layers.get(0)).imageHeight;
        }
        return this.imageHeight;
    }

    @Override
    public final boolean isBackgroundSet() {
        return this.backgroundLayer.hasBackground();
    }

    @Override
    public final int getScaleMode() {
        // A single layer reports its own mode; several layers always report 2.
        if (isSingleLayer()) {
            return getActiveLayer().mode;
        }
        return 2;
    }

    @Override
    public final int getImageWidth() {
        if (getScaleMode() == 7) {
            return ((PhotoMaskView) this.layers.get(0)).imageWidth;
        }
        return this.imageWidth;
    }

    @Override
    public final float getScale() {
        if (isEditable()) {
            return getActiveLayer().getScale();
        }
        // 0.1 as a float widens to 0.10000000149011612, so a zoomLevel of 15 gives about 1.5.
        return (float) (this.zoomLevel * 0.10000000149011612);
    }

    @Override
    public final boolean isLoaded() {
        throw null;
    }

    @Override
    public final float getZoomScale() {
        // With several layers the zoom is the distance between the first two mapped points over
        // the same distance before mapping: 150 over 100 gives 1.5.
        if (isSingleLayer() && getActiveLayer() != null) {
            return getActiveLayer().getZoomScale();
        }
        float[] mappedPoints = this.mappedPoints;
        float distance = distance(mappedPoints[0], mappedPoints[1], mappedPoints[2], mappedPoints[3]);
        float[] points = this.points;
        return distance / distance(points[0], points[1], points[2], points[3]);
    }

    @Override
    public final RectF getBounds() {
        // The active layer's bounds in single mode 7; otherwise the whole view.
        if (isSingleLayer() && getScaleMode() == 7) {
            return getActiveLayer().getBounds();
        }
        return new RectF(0.0f, 0.0f, this.viewWidth, this.viewHeight);
    }

    @Override
    public final int getKind() {
        return 0;
    }

    @Override
    public final String getName() {
        return TAG;
    }

    @Override
    public final void refreshMatrix() {
        for (int i = 0; i < this.layers.size(); i++) {
            ((PhotoMaskView) this.layers.get(i)).refreshMatrix();
        }
    }

    /**
     * Every layer under the point is selected and becomes active, so the last one hit in list
     * order wins. An earlier hit whose bounds overlap the later one loses its selection and
     * highlight, and layers not hit are cleared. With layers 0 and 2 hit and overlapping,
     * selectedIndex ends at 2 and layer 0 is deselected.
     */
    @Override
    public final boolean contains(float x, float y) {
        PhotoMaskView lastHit = null;
        boolean hit = false;
        for (int i = 0; i < this.layers.size(); i++) {
            PhotoMaskView layer = (PhotoMaskView) this.layers.get(i);
            if (layer.hitTest(x, y)) {
                this.selectedIndex = i;
                hit = true;
                layer.selected = true;
                layer.isHit = true;
                if (lastHit != null) {
                    LayerBounds shape = lastHit.shape;
                    if (shape != null && layer.shape != null && RectF.intersects(shape.path.getBounds(), layer.shape.path.getBounds())) {
                        lastHit.selected = false;
                        lastHit.highlighted = false;
                    }
                }
                lastHit = layer;
            } else {
                layer.isHit = false;
                layer.selected = false;
                layer.highlighted = false;
            }
        }
        return hit;
    }

    public final void pushUndo(ArrayList arrayList) {
        // A copy, so later changes to the caller's list do not alter the stored snapshot.
        ArrayList arrayList2 = new ArrayList<>(arrayList);
        this.undoStack.add(arrayList2);
    }

    // Other names the page's callers use for the members above.

    public final boolean allLayersReady() {
        return isReady();
    }

    public final boolean allLayersDone() {
        return isDone();
    }

    public final PhotoMaskView getSelectedItem() {
        return getActiveLayer();
    }

    public final PhotoMaskView getSelectedPhoto() {
        return getActiveLayer();
    }

    public final boolean isSingleLayout() {
        return isSingleLayer();
    }

    /** Turns every layer to the angle (degrees) about its own centre. */
    public final void rotateAll(float degrees) {
        for (int i = 0; i < this.layers.size(); i++) {
            PhotoMaskView layer = (PhotoMaskView) this.layers.get(i);
            // Turns by the difference from the current angle before storing it, so the angle is
            // absolute: a layer at 30 degrees asked for 90 turns by 60.
            layer.rotateAround(degrees - layer.rotation, layer.getPivotX(), layer.getPivotY());
            layer.setRotation(degrees);
        }
    }

    /** The photos (gallery items) of the page. */
    public final ArrayList<GalleryItem> getFileInfos() {
        return getLayerTags();
    }

    public final void setSelectedImage(PhotoMaskView layer) {
        selectLayer(layer);
    }

    public final PhotoMaskView getCurrentItem() {
        return getActiveLayer();
    }

    /** Gives the filter (and its type, unless -1) to the active layer, or to every layer (see applyStateToLayers). */
    public final void applyProperty(byte type, FilterProperty filterProperty) {
        applyStateToLayers(type, filterProperty);
    }

    /** A photo of the collage is being swapped with another one (the swap tip is shown). */
    public boolean swapping;
    /** The background view (BackgroundView) is shown over the page. */
    public boolean backgroundShown;

    /** Starts or ends the swap: the active photo is drawn marked while it is being swapped. */
    public final void setSwapMode(boolean on) {
        this.swapping = on;
        for (int i = 0; i < this.layers.size(); i++) {
            PhotoMaskView layer = (PhotoMaskView) this.layers.get(i);
            // Only the active layer is marked as swapping; ending the swap also clears every
            // highlight.
            layer.swapping = on && i == this.selectedIndex;
            if (!on) {
                layer.highlighted = false;
            }
        }
    }

    /** The photo the swap is aimed at (highlighted), or null. */
    public final PhotoMaskView getSwapTarget() {
        for (int i = 0; i < this.layers.size(); i++) {
            PhotoMaskView layer = (PhotoMaskView) this.layers.get(i);
            // The first highlighted layer other than the active one, in list order.
            if (layer.highlighted && i != this.selectedIndex) {
                return layer;
            }
        }
        return null;
    }

    // the callers' item list, flags, background settings and render requests
    public ArrayList items = new ArrayList();
    public int currentIndex;
    public boolean busy;
    public boolean restored;
    public boolean hasChanges;
    public int renderFlags;
    /** The page's background settings (picture, blur level, colour). */
    public final BackgroundState backgroundState = new BackgroundState(AppContext.get());

    public boolean isBusy() {
        return busy;
    }

    /** Asks for the page to be drawn again (flags: what changed). */
    public void requestRender(int flags) {
        // Flags add up by OR until something reads them: 1 and then 4 give 5.
        renderFlags |= flags;
        dirty = true;
    }

    /** Puts every layer's transform back and drops the selection. */
    public void resetState() {
        // Every layer's transform is reset; with index -1, getActiveLayer returns null unless
        // exactly one layer is left.
        for (Object layer : layers) {
            ((EditItem) layer).resetTransform();
        }
        selectedIndex = -1;
        hasSelection = false;
        dirty = false;
    }
}
