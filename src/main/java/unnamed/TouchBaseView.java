package unnamed;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A view laid over an ImageGLView that takes the touches of an editing tool. It splits them into single-finger
 * down/move/up and multi-finger pointer events for the tool, and passes them on to the GL view's gesture
 * controller so the image can still be panned and zoomed (as far as the tool allows).
 */
public abstract class TouchBaseView extends View implements TransformListener {
    public ImageGLView glView;
    /** A single finger is down and moving. */
    public boolean touchActive;
    /** More than one finger went down during this touch. */
    public boolean multiTouch;
    /** Where the current drag last was (set on down; tools move it along as they handle the drag). */
    public float downX;
    public float downY;
    /** The current touch moved something. */
    public boolean moved;

    public TouchBaseView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TouchBaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setSurfaceView(ImageGLView surfaceView) {
        this.glView = surfaceView;
    }

    public GestureController getGLListener() {
        return glView != null ? glView.getGestureListener() : null;
    }

    public void setSurfaceViewCanMove(boolean canMove) {
        GestureController controller = getGLListener();
        if (controller != null) controller.transformer.dragEnabled = canMove;
    }

    public void setSurfaceViewCanZoom(boolean canZoom) {
        GestureController controller = getGLListener();
        if (controller != null) controller.transformer.scaleEnabled = canZoom;
    }

    public void refreshView() {
        invalidate();
    }

    public void redraw() {
        invalidate();
    }

    /** While set, the view takes no touches (the page's tool does not allow editing on the photo now). */
    public boolean forbiddenTouch;

    public void setForbiddenTouch(boolean forbidden) {
        this.forbiddenTouch = forbidden;
    }

    /** A tool view that handles some touches itself (e.g. dragging its handles) takes them here: true = taken. */
    public boolean handleTouch(MotionEvent event) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (forbiddenTouch) {
            return false;
        }
        if (handleTouch(event)) {
            return true;
        }
        GestureController controller = getGLListener();
        if (controller != null && glView != null) {
            controller.onTouch(glView, event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchActive = true;
                multiTouch = false;
                downX = event.getX();
                downY = event.getY();
                moved = false;
                onActionDown(event);
                onSingleTouchDown(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                touchActive = false;
                multiTouch = true;
                onPointerDown(event);
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() > 1) {
                    onMultiTouchMove(event);
                } else if (touchActive) {
                    onSingleTouchMove(event.getX(), event.getY());
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                onPointerUp(event);
                break;
            case MotionEvent.ACTION_UP:
                if (!multiTouch) {
                    onSingleTouchUp(event);
                }
                touchActive = false;
                onTouchUp(event);
                break;
            case MotionEvent.ACTION_CANCEL:
                touchActive = false;
                onTouchCancel(event);
                break;
            default:
                break;
        }
        return true;
    }

    /** The first finger went down, before onSingleTouchDown. */
    public void onActionDown(MotionEvent event) {
    }

    /** The touch ended with one finger only (a tap or a drag). */
    public void onSingleTouchUp(MotionEvent event) {
    }

    public abstract void onSingleTouchDown(float x, float y);

    public abstract void onSingleTouchMove(float x, float y);

    /** Two or more fingers moved. */
    public void onMultiTouchMove(MotionEvent event) {
    }

    public abstract void onPointerDown(MotionEvent event);

    public abstract void onPointerUp(MotionEvent event);

    public abstract void onTouchUp(MotionEvent event);

    public void onTouchCancel(MotionEvent event) {
    }

    @Override
    public abstract void onMatrixChanged(Matrix matrix);
}
