/*
 * Turns touches on an image item into edits. The gesture detector sends drags to moveItem, which
 * changes the item's translation, or its rotation and scale, depending on mode. It then asks the
 * host view to redraw layer 2. changeMode stores the mode on the editor. Going from mode 1 to 2
 * plays a short pulse animation, and leaving modes 1 and 2 resets the item's transform. editor,
 * itemState and bounds must be set from outside before drags have any effect.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.opengl.Matrix;

import photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.graphicsitems.ItemView;

public final class GraphicsItemController implements TouchGestureListener {

    static {
        Texts.join("", "");
    }

    public Rect bounds;
    public final Context context;
    public Editor editor;
    public final TouchGestureDetector gestureDetector;
    public boolean isTracking;
    public ImageEditState itemState;
    public final ItemView itemView;
    public int lastX;
    public int lastY;
    public boolean modified;
    public int mode;
    public ValueAnimator pulseAnimator;
    public ProcessingPresenter host;
    public int startX;
    public int startY;
    /** The page is gone: touches are ignored (ProcessingPresenter sets it). */
    public boolean released;

    public GraphicsItemController(ItemView itemview) {
        // -1 means no mode is chosen yet. In that state moveItem consumes drags but changes
        // nothing.
        mode = -1;
        itemView = itemview;
        context = itemview.getContext();
        final GestureListener mytouch = new EditorGestureListener(this, 4);
        gestureDetector = new TouchGestureDetector(context, mytouch);
    }

    public final boolean moveItem(float dx, float dy) {
        if (editor == null)
            return false;
        // In modes 1 and 2, horizontal drags rotate the item and vertical drags shrink or grow it,
        // each measured as a fraction of the bounds. With a width of 500 and dx = 50, rotation
        // grows by 0.2. With a height of 400 and dy = 100, scale drops by 0.5. Only this branch
        // marks the item as modified.
        if (mode != 0) {
            if ((mode == 1 || mode == 2) && bounds != null && itemState != null && itemState.cropMatrix != null) {
                float rotationRel = dx / bounds.width();
                float scaleRel = dy / bounds.height();
                itemState.rotation = itemState.rotation + rotationRel * 2.0f;
                itemState.scale = itemState.scale + (-2.0f) * scaleRel;
                modified = true;
                refresh();
            }
            return true;
        }
        // Mode 0 moves the item by the drag's fraction of the bounds. For example, dx = 50 on a
        // width of 500 adds 0.1 to translateX.
        if (bounds != null && itemState != null && itemState.cropMatrix != null) {
            float tx = dx / bounds.width();
            float ty = dy / bounds.height();
            itemState.translateX = tx + itemState.translateX;
            itemState.translateY = ty + itemState.translateY;
            refresh();
        }
        // Returns true even when nothing changed, so the drag still counts as handled.
        return true;
    }

    public final void refresh() {
        if (host != null) {
            ((BaseEditFragment2) host.view).onLayerChanged(2, false, false);
        }
    }

    public final void changeMode(int newMode) {
        if (editor != null && itemState != null) {
            editor.editMode = newMode;
            // Going from mode 1 to 2 drops the cached result and restores the source bitmap,
            // showing it only if it is valid. It then plays the pulse.
            if (newMode == 2 && mode == 1) {
                editor.cachedResult = null;
                if (BitmapUtils.isValid(editor.bitmap))
                    editor.state.displayBitmap = editor.bitmap;
                editor.state.sourceBitmap = editor.bitmap;
                editor.state.pulseValue = 0.0f;
                // Created once and reused. It runs 0.18 to 0.26 and back over 500 ms and plays a
                // single time.
                if (pulseAnimator == null) {
                    (pulseAnimator = ValueAnimator.ofFloat(0.18F, 0.26F, 0.18F)).setDuration(500L);
                    pulseAnimator.setRepeatCount(0);
                    pulseAnimator.setRepeatMode(1);
                    pulseAnimator.addUpdateListener(new AnimatorUpdateDispatcher(this, 5));
                    pulseAnimator.addListener(new AnimatorCallbackDispatcher(this, 5));
                }
                pulseAnimator.start();
            }
            // Leaving the transform modes resets the item's transform
            if (newMode != 1 && newMode != 2 && (mode == 1 || mode == 2)) {
                itemState.rotation = 0.0f;
                itemState.scale = 0.0f;
                itemState.flip = 1.0f;
                float[] mat = editor.transformMatrix;
                if (mat != null)
                    Matrix.setIdentityM(mat, 0);
                float f = editor.state.flip;
                // The editor scale goes back to its base value divided by the current flip before
                // the transform is rebuilt.
                editor.scale = editor.baseScale / f;
                editor.updateTransform();
                refresh();
                EditorUtils.updateVisibleItems();
            }
        }
        // The mode is stored even when editor or itemState is missing, so later drags follow it.
        mode = newMode;
    }

    /** A finger drags over the photo: the item moves (or turns and scales in modes 1 and 2). */
    @Override
    public void onDrag(android.view.MotionEvent event, float dx, float dy) {
        if (released) {
            return;
        }
        moveItem(dx, dy);
    }

    @Override
    public void onScale(android.view.MotionEvent event, float scale, float focusX, float focusY) {
    }

    @Override
    public void onGestureBegin() {
        // isTracking is true only between the start and end of a gesture.
        isTracking = true;
    }

    @Override
    public void onGestureEnd() {
        isTracking = false;
    }
}
