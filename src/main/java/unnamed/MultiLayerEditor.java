package unnamed;

import android.graphics.Canvas;
import android.graphics.RectF;
import android.os.Bundle;

import java.util.ArrayList;

/**
 * The page of the editor: a canvas item that holds the photo layers (BaseImageEditor / PhotoMaskView,
 * kept in {@link #layers}), their gallery tags and the page size.
 * Members that hand out a typed layer (getActiveLayer, getFirstLayer, getSelectedPhoto, getActiveEditor),
 * applyAll/applyLayers/updateLayers wait for BaseImageEditor/PhotoMaskView to compile.
 */
public class MultiLayerEditor extends EditItem {
    public ArrayList layers = new ArrayList();
    public ArrayList items = new ArrayList();
    public ArrayList layerTags = new ArrayList();
    public ArrayList pendingRemovals = new ArrayList();
    public ArrayList<ArrayList> undoTags = new ArrayList<>();
    public int selectedIndex = -1;
    /** The layer (by layoutIndex) whose photo was taken out of the selection: it goes when the page loads next. */
    public int pendingLayerIndex = -1;
    public int currentIndex;
    public int scaleMode;
    public int baseWidth;
    public int baseHeight;
    public int renderFlags;
    public boolean isLocked;
    public boolean isPanning;
    public boolean hasSelection;
    public boolean busy;
    public boolean paused;
    public boolean layersEditable = true;
    public boolean transformMode;
    public boolean hasChanges;
    public boolean restored;
    public float defaultOpacity = 1.0F;
    public int backgroundMode;
    public float savedOpacity = 1.0F;
    public String backgroundUri;
    /** The page's background (blurred photo, colour or picture) drawn under the layers. */
    public final BackgroundItem backgroundLayer = new BackgroundItem();
    /** The page's background settings (picture, blur level, colour). */
    public final BackgroundState backgroundState = new BackgroundState(AppContext.get());
    public Bundle savedState = new Bundle();

    /**
     * The selected layer (the only one when the page has one), or null. Typed by the caller (a PhotoMaskView) until
     * the page class of ImageSession.java, whose getActiveLayer returns PhotoMaskView, replaces this one.
     */
    @SuppressWarnings("unchecked")
    public <T extends EditItem> T getActiveLayer() {
        if (selectedIndex < 0 || selectedIndex >= layers.size()) {
            if (layers.size() != 1) {
                return null;
            }
            selectedIndex = 0;
        }
        return (T) layers.get(selectedIndex);
    }

    public boolean isSingleLayer() {
        return layers.size() <= 1;
    }

    public boolean allLayersReady() {
        for (Object layer : layers) {
            if (layer == null || !((EditItem) layer).enabled) {
                return false;
            }
        }
        return !layers.isEmpty();
    }

    public boolean allLayersDone() {
        boolean done = allLayersReady();
        if (done) {
            busy = false;
        }
        return done;
    }

    public boolean isReady() {
        return !busy && allLayersReady();
    }

    public boolean isBusy() {
        return busy;
    }

    /** Whether every layer carries the same state (so one setting stands for all of them). */
    public boolean hasUniformState() {
        EditItem first = null;
        for (Object layer : layers) {
            EditItem item = (EditItem) layer;
            if (first == null) {
                first = item;
            } else if (item.enabled != first.enabled || item.locked != first.locked || item.hidden != first.hidden) {
                return false;
            }
        }
        return true;
    }

    public ArrayList getLayerTags() {
        return layerTags;
    }

    public void setTags(ArrayList tags) {
        layerTags = tags == null ? new ArrayList() : new ArrayList(tags);
    }

    /** Remembers the tags before a change, for undo. */
    public void pushUndo(ArrayList tags) {
        undoTags.add(tags == null ? new ArrayList() : new ArrayList(tags));
    }

    public int getScaleMode() {
        return scaleMode;
    }

    public int getImageWidth() {
        return baseWidth;
    }

    public int getImageHeight() {
        return baseHeight;
    }

    public String getBackgroundUri() {
        return backgroundUri;
    }

    public float getSavedOpacity() {
        return savedOpacity;
    }

    public float getDefaultOpacity() {
        return defaultOpacity;
    }

    /** Gives every layer the opacity (the fallback when it is unset). */
    public void transformLayers(float opacity, float fallback) {
        float alpha = opacity > 0.0F ? opacity : fallback;
        for (Object layer : layers) {
            ((EditItem) layer).setAlpha2(alpha);
        }
        hasChanges = true;
        dirty = true;
    }

    public void saveOpacity(float opacity) {
        savedOpacity = opacity;
    }

    public void saveOpacityPref(float opacity) {
        savedOpacity = opacity;
    }

    /** The page's rectangle on the canvas. */
    public RectF getBounds() {
        RectF bounds = new RectF(0.0F, 0.0F, layoutWidth, layoutHeight);
        matrix.mapRect(bounds);
        return bounds;
    }

    @Override
    public RectF getMappedBounds() {
        return getBounds();
    }

    public void selectLayer(EditItem layer) {
        int index = layers.indexOf(layer);
        selectedIndex = index;
        hasSelection = index >= 0;
        for (Object item : layers) {
            ((EditItem) item).selected = item == layer;
        }
    }

    public void removeLayer(EditItem layer) {
        int index = layers.indexOf(layer);
        if (index < 0) {
            return;
        }
        layers.remove(index);
        if (index < layerTags.size()) {
            layerTags.remove(index);
        }
        pendingRemovals.add(layer);
        if (selectedIndex >= layers.size()) {
            selectedIndex = layers.size() - 1;
        }
        hasSelection = selectedIndex >= 0;
        dirty = true;
    }

    public void rotateAll(float degrees) {
        for (Object layer : layers) {
            EditItem item = (EditItem) layer;
            item.rotateAround(degrees - item.rotation, item.getPivotX(), item.getPivotY());
            item.setRotation(degrees);
        }
        dirty = true;
    }

    public void setLayerFlags(boolean enabled, boolean refresh) {
        for (Object layer : layers) {
            ((EditItem) layer).enabled = enabled;
            if (refresh) {
                ((EditItem) layer).refresh();
            }
        }
    }

    public void setLayersEditable(boolean editable) {
        layersEditable = editable;
        for (Object layer : layers) {
            ((EditItem) layer).selectable = editable;
        }
    }

    public void setBackgroundOptions(int mode, boolean transform, boolean update) {
        backgroundMode = mode;
        transformMode = transform;
        if (update) {
            requestRender(mode);
        }
    }

    /** The page always has a background: a blank page gets the first layer's size. */
    public void ensureBackground() {
        if ((baseWidth <= 0 || baseHeight <= 0) && !layers.isEmpty()) {
            EditItem first = (EditItem) layers.get(0);
            baseWidth = first.getWidth();
            baseHeight = first.getHeight();
        }
    }

    public void requestRender(int flags) {
        renderFlags |= flags;
        dirty = true;
    }

    public void resume() {
        paused = false;
        busy = false;
    }

    public void resetState() {
        for (Object layer : layers) {
            ((EditItem) layer).resetTransform();
        }
        selectedIndex = -1;
        hasSelection = false;
        dirty = false;
    }

    @Override
    public void setCanvasWidth(int width) {
        super.setCanvasWidth(width);
        for (Object layer : layers) {
            ((EditItem) layer).setCanvasWidth(width);
        }
    }

    @Override
    public void setCanvasHeight(int height) {
        super.setCanvasHeight(height);
        for (Object layer : layers) {
            ((EditItem) layer).setCanvasHeight(height);
        }
    }

    @Override
    public void prepareForSave() {
        for (Object layer : layers) {
            ((EditItem) layer).prepareForSave();
        }
    }

    @Override
    public void drawContent(Canvas canvas) {
        for (Object layer : layers) {
            ((EditItem) layer).draw(canvas);
        }
    }

    @Override
    public void release() {
        super.release();
        for (Object layer : layers) {
            ((EditItem) layer).release();
        }
        layers.clear();
        layerTags.clear();
        pendingRemovals.clear();
        undoTags.clear();
        selectedIndex = -1;
        hasSelection = false;
    }

    /** A photo of the collage is being swapped with another one (the swap tip is shown). */
    public boolean swapping;
    /** The background view (BackgroundView) is shown over the page. */
    public boolean backgroundShown;

    /** The photos (gallery items) of the page. */
    public ArrayList<android.os.Parcelable> getFileInfos() {
        return getLayerTags();
    }

    public void setSelectedImage(EditItem layer) {
        selectLayer(layer);
    }

    /** Starts or ends the swap: the active photo is drawn marked while it is being swapped. */
    public void setSwapMode(boolean on) {
        swapping = on;
    }

    /** The photo the swap is aimed at, or null (the written class keeps no drop target). */
    public EditItem getSwapTarget() {
        return null;
    }
}
