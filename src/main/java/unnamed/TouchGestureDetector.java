/*
 * Turns a stream of MotionEvents into scroll, fling, scale and gesture start/end callbacks on a
 * GestureListener. onTouchEvent runs four stages that share this object's fields. First, the
 * RotationDetector block computes a focus point and span and reports span ratios through onScale.
 * Next the active pointer is updated, and then the ScaleDetector is fed multi-pointer events.
 * Last, a single-pointer stage detects drags against touchSlop and flings against minFlingVelocity
 * with a VelocityTracker. Events must arrive in order from a down to its up or cancel, since every
 * stage keeps state between calls.
 */
package unnamed;

import android.content.Context;
import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

public final class TouchGestureDetector {
    public static final String TAG = Strings.decode("", "");
    public final RotationDetector rotationDetector;
    public final ScaleDetector scaleDetector;
    public float lastX;
    /**
     * -1 means no pointer is down; activePointerIndex is derived from this id after each event.
     */
    public int activePointerId;
    public MotionEvent previousEvent;
    public boolean isDragging;
    public final float minFlingVelocity;
    public int activePointerIndex;
    /**
     * 2 dp in pixels: how far the active pointer must move from the stored point before a drag
     * starts.
     */
    public final float touchSlop;
    public float lastY;
    /**
     * Called without null checks on up, cancel, drag and scale events, so it must be set before
     * touches arrive.
     */
    public GestureListener listener;
    public VelocityTracker velocityTracker;
    /** Turns the view on a two-finger rotation (ViewTask kinds 2 and 3), or null. */
    public ViewTask rotationHelper;

    public TouchGestureDetector(Context context) {
        ViewConfiguration configuration = ViewConfiguration.get(context);
        this.minFlingVelocity = (float) configuration.getScaledMinimumFlingVelocity();
        this.touchSlop = ViewUtils2.dpToPixels(context, (float) 2);
        this.scaleDetector = new ScaleDetector(context, new ViewTask(this, 0));
        this.activePointerId = -1;
        this.activePointerIndex = 0;
        // A placeholder cancel event keeps previousEvent non-null before the first touch.
        this.previousEvent = MotionEvent.obtain(0L, 0L, 3, 0.0F, 0.0F, 0);
        this.rotationDetector = new RotationDetector(context, this);
    }

    /** A detector that reports the gestures to listener. */
    public TouchGestureDetector(Context context, GestureListener listener) {
        this(context);
        this.listener = listener;
    }

    public final float getActivePointerX(MotionEvent event) {
        // If activePointerIndex is not valid for this event and getX throws, the first pointer's
        // coordinate is used instead.
        try {
            return event.getX(this.activePointerIndex);
        } catch (Exception e) {
            return event.getX();
        }
    }

    public final float getActivePointerY(MotionEvent event) {
        try {
            return event.getY(this.activePointerIndex);
        } catch (Exception e) {
            return event.getY();
        }
    }

    public final void onTouchEvent(MotionEvent event) {
        this.previousEvent = MotionEvent.obtain(event);
        RotationDetector rotationDetector = this.rotationDetector;
        event.getEventTime();
        int actionMasked = event.getActionMasked();
        if (rotationDetector.delegating) {
            rotationDetector.gestureDetector.onTouchEvent(event);
        }

        int pointerCount = event.getPointerCount();
        // 0x20 is the primary stylus button
        boolean stylusButtonDown = (event.getButtonState() & 32) != 0;
        boolean stylusScaleEnded;
        // State 2 is the stylus mode entered below; releasing the stylus button ends it like an up
        // event.
        if (rotationDetector.state == 2 && !stylusButtonDown) {
            stylusScaleEnded = true;
        } else {
            stylusScaleEnded = false;
        }

        boolean streamComplete;
        if (actionMasked != 1 && actionMasked != 3 && !stylusScaleEnded) {
            streamComplete = false;
        } else {
            streamComplete = true;
        }

        TouchGestureDetector detector = rotationDetector.detector;
        gesture:
        {
            // A down or a finished stream ends any running gesture with onGestureEnd and clears
            // the span state. On a finished stream the rest of the block is skipped, but pointer
            // tracking and the later stages still run.
            if (actionMasked == 0 || streamComplete) {
                if (rotationDetector.inProgress) {
                    detector.listener.onGestureEnd();
                    rotationDetector.inProgress = false;
                    rotationDetector.lastSpan = 0.0F;
                    rotationDetector.state = 0;
                } else if (rotationDetector.isTwoFinger() && streamComplete) {
                    rotationDetector.inProgress = false;
                    rotationDetector.lastSpan = 0.0F;
                    rotationDetector.state = 0;
                }

                if (streamComplete) {
                    break gesture;
                }
            }

            // Pressing the stylus button outside a gesture enters state 2, with the touch point
            // stored as a fixed focus.
            if (!rotationDetector.inProgress && rotationDetector.rotationEnabled && !rotationDetector.isTwoFinger() && !streamComplete && stylusButtonDown) {
                rotationDetector.startX = event.getX();
                rotationDetector.startY = event.getY();
                rotationDetector.state = 2;
                rotationDetector.lastSpan = 0.0F;
            }

            boolean configChanged;
            // Down, pointer-down, pointer-up or stylus release reset the span baselines below, so
            // the reported scale does not jump.
            if (actionMasked != 0 && actionMasked != 6 && actionMasked != 5 && !stylusScaleEnded) {
                configChanged = false;
            } else {
                configChanged = true;
            }

            boolean pointerUp;
            if (actionMasked == 6) {
                pointerUp = true;
            } else {
                pointerUp = false;
            }

            int skipIndex;
            if (pointerUp) {
                // A lifting pointer is left out of the focus and span. With three pointers and
                // index 1 going up, only pointers 0 and 2 are averaged, dividing by 2.
                skipIndex = event.getActionIndex();
            } else {
                skipIndex = -1;
            }

            int divisor;
            if (pointerUp) {
                divisor = pointerCount - 1;
            } else {
                divisor = pointerCount;
            }

            float focusX;
            float focusY;
            if (rotationDetector.isTwoFinger()) {
                focusX = rotationDetector.startX;
                focusY = rotationDetector.startY;
                // In isTwoFinger mode the focus stays at the stored start point, and movingUp
                // records whether the primary pointer is above it.
                if (event.getY() < focusY) {
                    rotationDetector.movingUp = true;
                } else {
                    rotationDetector.movingUp = false;
                }
            } else {
                float sumX = 0.0F;
                float sumY = 0.0F;
                for (int i = 0; i < pointerCount; i++) {
                    if (skipIndex != i) {
                        sumX = event.getX(i) + sumX;
                        sumY = event.getY(i) + sumY;
                    }
                }
                // Plain mode averages the pointers: (100, 200) and (300, 400) give focus (200,
                // 300).
                focusY = sumY / (float) divisor;
                focusX = sumX / (float) divisor;
            }

            float deviationSumX = 0.0F;
            float deviationSumY = 0.0F;
            for (int i = 0; i < pointerCount; i++) {
                if (skipIndex != i) {
                    deviationSumX = Math.abs(event.getX(i) - focusX) + deviationSumX;
                    deviationSumY = Math.abs(event.getY(i) - focusY) + deviationSumY;
                }
            }

            // Each axis span is twice the mean distance from the focus. In the example both axis
            // spans are 200, and the combined span is hypot(200, 200), about 282.8. isTwoFinger
            // mode keeps only the vertical span.
            float spanX = deviationSumX / (float) divisor * 2.0F;
            float span = 2.0F * (deviationSumY / (float) divisor);
            if (!rotationDetector.isTwoFinger()) {
                span = (float) Math.hypot(spanX, span);
            }

            boolean wasInProgress = rotationDetector.inProgress;
            rotationDetector.focusX = focusX;
            rotationDetector.focusY = focusY;
            boolean twoFinger = rotationDetector.isTwoFinger();
            int slop = rotationDetector.slop;
            // Outside isTwoFinger mode, a gesture ends when the span falls below slop or the
            // pointers change. lastSpan keeps that span, so a restart needs a fresh move of more
            // than pinchSlop.
            if (!twoFinger && rotationDetector.inProgress && (span < (float) slop || configChanged)) {
                detector.listener.onGestureEnd();
                rotationDetector.inProgress = false;
                rotationDetector.lastSpan = span;
            }

            if (configChanged) {
                rotationDetector.currentDist = span;
                rotationDetector.baseDist = span;
                rotationDetector.lastSpan = span;
            }

            boolean twoFingerNow = rotationDetector.isTwoFinger();
            int pinchSlop = rotationDetector.pinchSlop;
            int minSpan = twoFingerNow ? pinchSlop : slop;
            // A gesture starts once the span reaches the mode's minimum and either a gesture was
            // running before this event or the span has moved more than pinchSlop from lastSpan.
            if (!rotationDetector.inProgress && span >= (float) minSpan && (wasInProgress || Math.abs(span - rotationDetector.lastSpan) > (float) pinchSlop)) {
                rotationDetector.currentDist = span;
                rotationDetector.baseDist = span;
                detector.listener.onGestureStart();
                rotationDetector.inProgress = true;
            }

            if (actionMasked == 2) {
                rotationDetector.currentDist = span;
                // Only moves within a running gesture report a scale, and only when previousEvent
                // holds more than one pointer.
                if (rotationDetector.inProgress && detector.previousEvent.getPointerCount() != 1) {
                    GestureListener gestureListener = detector.listener;
                    MotionEvent previous = detector.previousEvent;
                    float scale = 1.0F;
                    if (rotationDetector.isTwoFinger()) {
                        boolean movingUp = rotationDetector.movingUp;
                        // isTwoFinger mode takes the direction from movingUp and the distance
                        // change, and uses half the relative change. baseDist 200, currentDist 240
                        // and movingUp false give delta 0.1 and scale 1.1; a baseDist at or below
                        // pinchSlop reports 1.
                        boolean scaleUp = movingUp && rotationDetector.currentDist < rotationDetector.baseDist || !movingUp && rotationDetector.currentDist > rotationDetector.baseDist;
                        float delta = Math.abs(1.0F - rotationDetector.currentDist / rotationDetector.baseDist) * 0.5F;
                        if (!(rotationDetector.baseDist <= (float) pinchSlop)) {
                            scale = scaleUp ? 1.0F + delta : 1.0F - delta;
                        }
                    } else {
                        float baseDist = rotationDetector.baseDist;
                        if (baseDist > 0.0F) {
                            // Plain mode reports the ratio to the previous span: 200 to 220 gives
                            // 1.1, and a zero base reports 1.
                            scale = rotationDetector.currentDist / baseDist;
                        }
                    }

                    gestureListener.onScale(previous, scale, rotationDetector.focusX, rotationDetector.focusY);
                }

                // baseDist follows every move, so each onScale carries the change since the last
                // move, not since the gesture began.
                rotationDetector.baseDist = rotationDetector.currentDist;
            }
        }

        int pointerAction = event.getAction() & 255;
        if (pointerAction != 0) {
            if (pointerAction != 1 && pointerAction != 3) {
                if (pointerAction == 6) {
                    int pointerIndex = (event.getAction() & 0xff00) >> 8;
                    if (event.getPointerId(pointerIndex) == this.activePointerId) {
                        int newIndex;
                        // When the active pointer lifts, tracking moves to pointer 0 or 1 and
                        // lastX/lastY restart from it, so the next drag delta does not jump.
                        if (pointerIndex == 0) {
                            newIndex = 1;
                        } else {
                            newIndex = 0;
                        }

                        this.activePointerId = event.getPointerId(newIndex);
                        this.lastX = event.getX(newIndex);
                        this.lastY = event.getY(newIndex);
                    }
                }
            } else {
                this.activePointerId = -1;
            }
        } else {
            this.activePointerId = event.getPointerId(0);
        }

        int pointerId = this.activePointerId;
        // An unset id falls back to id 0. findPointerIndex returns -1 if the id is absent, which
        // the coordinate getters handle.
        this.activePointerIndex = event.findPointerIndex(pointerId == -1 ? 0 : pointerId);

        ScaleDetector scaleDetector = this.scaleDetector;
        int scaleAction = event.getAction() & 255;
        boolean scaling = scaleDetector.inProgress;
        ViewTask scaleListener = scaleDetector.listener;
        if (!scaling) {
            // The scale detector begins when a second pointer goes down and ends on cancel or when
            // a pointer goes up.
            if (scaleAction == 5) {
                scaleDetector.reset();
                scaleDetector.previousEvent = MotionEvent.obtain(event);
                scaleDetector.updateState(event);
                scaleListener.onBegin(scaleDetector);
                scaleDetector.inProgress = true;
            }
        } else if (scaleAction == 2) {
            scaleDetector.updateState(event);
            // Moves are reported only when the measure ratio exceeds 0.1. Otherwise previousEvent
            // is kept, so the next ratio is measured from the same event.
            if (scaleDetector.currentMeasure / scaleDetector.previousMeasure > 0.1F) {
                scaleListener.onMove(scaleDetector);
                scaleDetector.previousEvent.recycle();
                scaleDetector.previousEvent = MotionEvent.obtain(event);
            }
        } else if (scaleAction == 3) {
            scaleListener.onEnd(scaleDetector);
            scaleDetector.reset();
        } else if (scaleAction == 6) {
            scaleDetector.updateState(event);
            scaleListener.onEnd(scaleDetector);
            scaleDetector.reset();
        }

        // The raw action is compared, so only down, up, move and cancel match here; pointer-down
        // and pointer-up events fall through.
        int action = event.getAction();
        if (action == 0) {
            VelocityTracker tracker = VelocityTracker.obtain();
            this.velocityTracker = tracker;
            if (tracker != null) {
                tracker.addMovement(event);
            } else {
                String message = Strings.decode("", "");
                Log.i(TAG, message);
            }

            this.lastX = this.getActivePointerX(event);
            this.lastY = this.getActivePointerY(event);
            this.isDragging = false;
        } else if (action == 1) {
            if (this.isDragging && this.velocityTracker != null) {
                this.lastX = this.getActivePointerX(event);
                this.lastY = this.getActivePointerY(event);
                this.velocityTracker.addMovement(event);
                this.velocityTracker.computeCurrentVelocity(1000);
                float xVelocity = this.velocityTracker.getXVelocity();
                float yVelocity = this.velocityTracker.getYVelocity();
                // Velocities are in pixels per second. With minFlingVelocity 100, an x velocity of
                // -1500 passes, and onFling receives the negated values, 1500 for x.
                if (Math.max(Math.abs(xVelocity), Math.abs(yVelocity)) >= this.minFlingVelocity) {
                    this.listener.onFling(-xVelocity, -yVelocity);
                }
            }

            VelocityTracker tracker = this.velocityTracker;
            if (tracker != null) {
                tracker.recycle();
                this.velocityTracker = null;
            }

            this.listener.onGestureEnd();
        } else if (action == 2) {
            float x = this.getActivePointerX(event);
            float y = this.getActivePointerY(event);
            float dx = x - this.lastX;
            float dy = y - this.lastY;
            if (!this.isDragging) {
                // Until dragging starts, lastX/lastY stay at the down point, so distance
                // accumulates: slop 6 with dx 3 and dy 4 gives 5, still no drag.
                this.isDragging = Math.sqrt(dy * dy + dx * dx) >= (double) this.touchSlop;
            }

            if (this.isDragging) {
                this.listener.onScroll(event, dx, dy);
                this.lastX = x;
                this.lastY = y;
                VelocityTracker tracker = this.velocityTracker;
                if (tracker != null) {
                    tracker.addMovement(event);
                }
            }
        } else if (action == 3) {
            VelocityTracker tracker = this.velocityTracker;
            if (tracker != null) {
                tracker.recycle();
                this.velocityTracker = null;
            }

            this.listener.onGestureEnd();
        }
    }
}
