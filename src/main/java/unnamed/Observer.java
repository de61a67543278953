package unnamed;

import android.view.MotionEvent;

/**
 * Told by a touch tracker (RequestTracker) how a one- or two-finger gesture on an editor view goes: it starts (or a
 * finger moves: the scroll distance), it pinches (scale factor and focus point), and it ends (the view settles).
 */
public interface Observer {
    void onTouchStart(MotionEvent event, float distanceX, float distanceY);

    void onTouchMove(float scale, float focusX, float focusY);

    void onTouchEnd();
}
