package unnamed;

import android.view.MotionEvent;

/** What an editor view is told of a touch gesture on it: a gesture begins, drags, pinches and ends. */
public interface TouchGestureListener {
    void onDrag(MotionEvent event, float dx, float dy);

    void onScale(MotionEvent event, float scale, float focusX, float focusY);

    void onGestureBegin();

    void onGestureEnd();
}
