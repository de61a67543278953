package unnamed;

import android.view.MotionEvent;

/** What TouchGestureDetector reports to its view: a gesture starts, scrolls, pinches, flings and ends. */
public interface GestureListener {
    void onGestureStart();

    void onScroll(MotionEvent event, float dx, float dy);

    void onScale(MotionEvent event, float factor, float focusX, float focusY);

    void onFling(float velocityX, float velocityY);

    void onGestureEnd();
}
