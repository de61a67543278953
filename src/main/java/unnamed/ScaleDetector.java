package unnamed;

import android.content.Context;
import android.view.MotionEvent;

/**
 * The two-finger rotation detector of TouchGestureDetector (despite its name: the scale is found by
 * RotationDetector): between two events it measures the turn of the line through the first two pointers and hands it
 * to its listener (onBegin / onMove / onEnd) while the touch pressure stays steady.
 */
public final class ScaleDetector {
    public final Context context;
    public final ViewTask listener;
    public boolean inProgress;
    public MotionEvent previousEvent;
    public MotionEvent currentEvent;
    public float currentMeasure;
    public float previousMeasure;
    public float previousDx;
    public float previousDy;
    public float currentDx;
    public float currentDy;

    public ScaleDetector(Context context, ViewTask listener) {
        this.context = context;
        this.listener = listener;
    }

    /** Takes the state of the gesture from the event and the event before it. */
    public void updateState(MotionEvent event) {
        MotionEvent previous = this.previousEvent;
        if (this.currentEvent != null) {
            this.currentEvent.recycle();
            this.currentEvent = null;
        }
        this.currentEvent = MotionEvent.obtain(event);
        if (previous == null || previous.getPointerCount() < 2 || event.getPointerCount() < 2) {
            this.previousDx = this.currentDx = 0.0f;
            this.previousDy = this.currentDy = 0.0f;
            this.previousMeasure = this.currentMeasure = 1.0f;
            return;
        }
        this.previousDx = previous.getX(1) - previous.getX(0);
        this.previousDy = previous.getY(1) - previous.getY(0);
        this.currentDx = event.getX(1) - event.getX(0);
        this.currentDy = event.getY(1) - event.getY(0);
        this.currentMeasure = event.getPressure(event.getActionIndex());
        this.previousMeasure = previous.getPressure(previous.getActionIndex());
        if (this.previousMeasure <= 0.0f) {
            this.previousMeasure = 1.0f;
        }
    }

    /** The turn of the two-pointer line since the previous event, in degrees. */
    public float getRotationDegreesDelta() {
        double diffRadians = Math.atan2(this.previousDy, this.previousDx) - Math.atan2(this.currentDy, this.currentDx);
        return (float) Math.toDegrees(diffRadians);
    }

    /** Ends the gesture: the kept events go. */
    public void reset() {
        if (this.previousEvent != null) {
            this.previousEvent.recycle();
            this.previousEvent = null;
        }
        if (this.currentEvent != null) {
            this.currentEvent.recycle();
            this.currentEvent = null;
        }
        this.inProgress = false;
    }
}
