/*
 * Moves the crop view's photo with one finger. A down records the touch point, and each
 * single-pointer move shifts the view's image matrix by the change since the last event. Lifting
 * the finger asks the view to fit the photo back over the window.
 */
package unnamed;

import android.view.MotionEvent;

import photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.crop.CropEditorView;

/** One-finger drag of the photo under the crop window; on release the photo is fitted back to cover the window. */
public final class DragHandler {
    public final CropEditorView view;
    public float lastX;
    public float lastY;
    public boolean dragging;

    public DragHandler(CropEditorView view) {
        this.view = view;
    }

    public static void onCropTouch(DragHandler handler, MotionEvent event) {
        if (handler == null) {
            return;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                handler.lastX = event.getX();
                handler.lastY = event.getY();
                handler.dragging = true;
                break;
            // A second finger ends the drag for the rest of the gesture, so a pinch is never also
            // read as a move; only a new ACTION_DOWN starts dragging again.
            case MotionEvent.ACTION_POINTER_DOWN:
                handler.dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (handler.dragging && event.getPointerCount() == 1) {
                    handler.view.imageMatrix.postTranslate(event.getX() - handler.lastX, event.getY() - handler.lastY);
                    handler.view.invalidate();
                }
                // The last point is updated even when no drag is running, so a move never jumps by
                // a stale distance.
                handler.lastX = event.getX();
                handler.lastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The fit-back runs only if this gesture was still a one-finger drag when it
                // ended.
                if (handler.dragging) {
                    handler.view.applyCropTransform(true);
                }
                handler.dragging = false;
                break;
            default:
                break;
        }
    }
}
