package unnamed;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * The pinch (scale) state of TouchGestureDetector, which runs the gesture in onTouchEvent: the span between the
 * pointers (currentDist / baseDist) around their focus; a double tap and drag (state 1) or a stylus with its button
 * held (state 2) scale with one pointer, anchored at (startX, startY).
 */
public final class RotationDetector {
    public final TouchGestureDetector detector;
    public final GestureDetector gestureDetector;
    /** Double tap and drag scales (the gesture detector watches for the double tap). */
    public boolean delegating = true;
    /** A stylus with its button held scales. */
    public boolean rotationEnabled = true;
    /** 0: no anchored scale; 1: double tap and drag; 2: stylus. */
    public int state;
    public boolean inProgress;
    public boolean movingUp;
    public float lastSpan;
    public float startX;
    public float startY;
    public float focusX;
    public float focusY;
    public float currentDist;
    public float baseDist;
    /** The least span of a pinch. */
    public final int slop;
    /** The span change that starts a pinch. */
    public final int pinchSlop;

    public RotationDetector(Context context, TouchGestureDetector detector) {
        this.detector = detector;
        ViewConfiguration configuration = ViewConfiguration.get(context);
        this.pinchSlop = configuration.getScaledTouchSlop() * 2;
        this.slop = (int) (27.0f * context.getResources().getDisplayMetrics().density);
        this.gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                startX = e.getX();
                startY = e.getY();
                state = 1;
                return true;
            }
        });
    }

    /** One pointer scales (double tap and drag, or stylus). */
    public boolean isTwoFinger() {
        return this.state != 0;
    }
}
