/*
 * Tracks two pointers of a touch gesture and, on each update, measures them against a saved start
 * event: the span between them in the start and current events, their midpoint, and their summed
 * pressures. startEvent and both pointer ids must be set before update is called, since update
 * reads them without a null check. update keeps a copy of each event in prevEvent, and reset
 * recycles both stored events and clears the tracking state.
 */
package unnamed;

import android.graphics.PointF;
import android.util.Log;
import android.view.MotionEvent;

public final class TwoFingerGestureDetector {
    public static final String LOG_TAG = AppUtils.join("", "");
    public final GestureListener listener;
    public MotionEvent startEvent;
    public MotionEvent prevEvent;
    public final PointF delta;
    /**
     * These are pointer ids, not indexes; -1 after reset means no pointer is tracked.
     */
    public int pointerId1;
    public int pointerId2;
    public boolean tracking;
    public boolean gesturing;
    /**
     * Set when either tracked id is missing from the start or the current event; only reset clears
     * it.
     */
    public boolean invalid;
    public float startSpanX;
    public float startSpanY;
    public float focusX;
    public float focusY;
    public float spanX;
    public float spanY;
    public float prevSpanX;
    public float prevSpanY;
    public float prevAngle;

    public float pressureSum;
    public float prevPressureSum;

    public TwoFingerGestureDetector(GestureListener listener) {
        this.listener = listener;
        delta = new PointF();
    }

    /**
     * Both indexes are looked up once; an absent id gives -1, which never matches. With three
     * pointers and the tracked ids at indexes 0 and 2, the result is 1, and -1 is returned when no
     * other pointer exists.
     */
    public static int findThirdPointer(MotionEvent event, int pointerId1, int pointerId2) {
        final int pointerCount = event.getPointerCount();
        // Find the first pointer different from the tracked two.
        for (int i = 0, pi1 = event.findPointerIndex(pointerId1), pi2 = event.findPointerIndex(pointerId2); i < pointerCount; ++i) {
            if (i != pi1 && i != pi2)
                return i;
        }
        return -1;
    }

    /**
     * Fields are nulled after recycling, so a second reset doesn't recycle the same events again.
     */
    public final void reset() {
        if (startEvent != null) {
            startEvent.recycle();
            startEvent = null;
        }
        if (prevEvent != null) {
            prevEvent.recycle();
            prevEvent = null;
        }
        tracking = false;
        pointerId1 = pointerId2 = -1;
        invalid = false;
    }

    public final void update(MotionEvent event) {
        if (prevEvent != null)
            prevEvent.recycle();
        // MotionEvent.obtain makes a copy, because the caller's event may be recycled after
        // dispatch.
        prevEvent = MotionEvent.obtain(event);
        prevSpanX = prevSpanY = prevAngle = -1;

        final PointF delta = this.delta;
        delta.set(0, 0);

        final MotionEvent startEvent = this.startEvent;
        final int si1 = startEvent.findPointerIndex(pointerId1);
        final int si2 = startEvent.findPointerIndex(pointerId2);
        final int pi1 = event.findPointerIndex(pointerId1);
        final int pi2 = event.findPointerIndex(pointerId2);
        // A missing id sets invalid and returns with delta left at (0, 0), before any span is
        // computed.
        if (si1 < 0 || si2 < 0 || pi1 < 0 || pi2 < 0) {
            invalid = true;
            final String msg = AppUtils.join("", "");
            Log.e(LOG_TAG, msg, new Throwable());
            return;
        }

        final float sx1 = startEvent.getX(si1), sy1 = startEvent.getY(si1);
        final float sx2 = startEvent.getX(si2), sy2 = startEvent.getY(si2);
        final float cx1 = event.getX(pi1), cy1 = event.getY(pi1);
        final float cx2 = event.getX(pi2), cy2 = event.getY(pi2);

        // Offset between the two tracking pointers in the current event.
        delta.set(cx2 - cx1, cy2 - cy1);

        // Distances between the two tracking pointers in the start and the current event.
        startSpanX = sx2 - sx1;
        startSpanY = sy2 - sy1;
        spanX = cx2 - cx1;
        spanY = cy2 - cy1;
        // Midpoint of the two current pointers: x values 100 and 300 give a spanX of 200 and a
        // focusX of 200.
        focusX = cx1 + 0.5f * spanX;
        focusY = cy1 + 0.5f * spanY;

        event.getEventTime();
        startEvent.getEventTime();

        // Sum of the pressures of both tracking pointers.
        final float pressure_sum1 = event.getPressure(pi1) + event.getPressure(pi2);
        pressureSum = pressure_sum1;
        // prevPressureSum holds the start event's pressure sum, not the previous event's.
        final float startPresureSum = startEvent.getPressure(si1) + startEvent.getPressure(si2);
        prevPressureSum = startPresureSum;
    }
}
