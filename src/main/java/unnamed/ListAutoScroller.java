/*
 * Turns touches near a list's edges into auto-scroll velocities. On down and move events, onTouch
 * measures how deep the pointer sits inside an edge zone on each axis and turns that depth into a
 * signed velocity. Both velocities are stored in scrollState. If the list can still move
 * vertically in that direction, it starts a DispatchRunnable3, either at once or after the tap
 * timeout. Up and cancel events record the release in scrollState. Nothing happens while enabled
 * is false.
 */
package unnamed;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationUtils;
import android.widget.ListView;

import java.util.WeakHashMap;

public final class ListAutoScroller implements View.OnTouchListener {
    public static final int tapTimeoutMillis;
    public final FadeAnimation scrollState;
    public final ListView listWrapper;
    public final ListView listView;
    public DispatchRunnable3 scrollRunnable;
    public final AccelerateInterpolator interpolator;
    public final float[] relativeEdges;
    public final float[] maxScrollDelta;
    public final float[] acceleration;
    public final float[] minVelocity;
    public final float[] maxVelocity;
    public boolean enabled;
    public final int scrollMode;
    public boolean wasScrollRequested;
    public final int tapDelay;
    public boolean touchActive;
    public boolean scrollPending;
    public boolean scrollRunning;

    /**
     * Velocities are in pixels per millisecond. At density 2, the max is (int)(1575*2+0.5) = 3150
     * px/s, or 3.15, and the min is 630 px/s, or 0.63. Edge zones are 20% of each side, with no
     * size cap, and acceleration is 0.001 of the list size.
     */
    public ListAutoScroller(ListView list) {
        FadeAnimation animation = new FadeAnimation();
        animation.startTime = Long.MIN_VALUE;
        animation.endTime = -1L;
        animation.pauseTime = 0L;
        this.scrollState = animation;
        this.interpolator = new AccelerateInterpolator();
        this.relativeEdges = new float[]{0.0F, 0.0F};
        this.maxScrollDelta = new float[]{3.4028235E38F, 3.4028235E38F};
        this.acceleration = new float[]{0.0F, 0.0F};
        this.minVelocity = new float[]{0.0F, 0.0F};
        this.maxVelocity = new float[]{3.4028235E38F, 3.4028235E38F};
        this.listView = list;
        Resources resources = Resources.getSystem();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        float density = metrics.density;
        int maxPixels = (int) (1575.0F * density + 0.5F);
        float maxVelocityValue = (float) maxPixels / 1000.0F;
        this.maxVelocity[0] = maxVelocityValue;
        this.maxVelocity[1] = maxVelocityValue;
        int minPixels = (int) (density * 315.0F + 0.5F);
        float minVelocityValue = (float) minPixels / 1000.0F;
        this.minVelocity[0] = minVelocityValue;
        this.minVelocity[1] = minVelocityValue;
        this.scrollMode = 1;
        this.maxScrollDelta[0] = 3.4028235E38F;
        this.maxScrollDelta[1] = 3.4028235E38F;
        this.relativeEdges[0] = 0.2F;
        this.relativeEdges[1] = 0.2F;
        this.acceleration[0] = 1.0E-3F;
        this.acceleration[1] = 1.0E-3F;
        this.tapDelay = tapTimeoutMillis;
        // loopCount of 500 is the cap that updateScrollState applies to the elapsed time it
        // records on release.
        this.scrollState.fadeInDuration = 500;
        this.scrollState.loopCount = 500;
        this.listWrapper = list;
    }

    /**
     * Returns max when above it, min when below it, and the value otherwise. NaN fails both
     * comparisons and comes back unchanged.
     */
    public static float clamp(float value, float min, float max) {
        if (value > max) {
            return max;
        } else {
            return value < min ? min : value;
        }
    }

    /**
     * The edge zone is the relative edge times the size, capped by maxScrollDelta. The pull is the
     * far-side weight minus the near-side weight, eased by the accelerate interpolator with its
     * sign kept, then scaled by acceleration times the target size and clamped to the velocity
     * range. Example: height 1000 and y 50 give a zone of 200 and a near weight of 0.75. The
     * interpolator turns that into 0.5625, scaling by 1 keeps 0.5625, the minimum raises it to
     * 0.63 at density 2, and the sign makes it -0.63.
     */
    public final float computeScrollDelta(int index, float coordinate, float size, float targetSize) {
        float[] relativeEdges = this.relativeEdges;
        float edgeSize = ListAutoScroller.clamp(relativeEdges[index] * size, 0.0F, this.maxScrollDelta[index]);
        float leadingEdge = this.computeRelativeEdge(coordinate, edgeSize);
        float computeRelativeEdge = this.computeRelativeEdge(size - coordinate, edgeSize) - leadingEdge;
        AccelerateInterpolator interpolator = this.interpolator;
        float scrollDelta;
        if (computeRelativeEdge < 0.0F) {
            scrollDelta = -interpolator.getInterpolation(-computeRelativeEdge);
        } else {
            scrollDelta = !(computeRelativeEdge > 0.0F) ? 0.0F : interpolator.getInterpolation(computeRelativeEdge);
        }
        scrollDelta = ListAutoScroller.clamp(scrollDelta, -1.0F, 1.0F);
        if (scrollDelta == 0.0F) {
            return 0.0f;
        } else {
            float acceleration0 = this.acceleration[index];
            float minVelocity0 = this.minVelocity[index];
            float maxVelocity0 = this.maxVelocity[index];
            float velocity = acceleration0 * targetSize;
            if (scrollDelta > 0.0F) {
                return ListAutoScroller.clamp(scrollDelta * velocity, minVelocity0, maxVelocity0);
            } else {
                return -ListAutoScroller.clamp(-scrollDelta * velocity, minVelocity0, maxVelocity0);
            }
        }
    }

    /**
     * In modes 0 and 1, a distance inside the zone weighs linearly from 1 at the edge down to 0 at
     * the inner border. A negative distance, past the edge, counts as a full 1 only in mode 1
     * while a scroll is running. Mode 2 weighs only distances past the edge. A zero edge size
     * always gives 0.
     */
    public final float computeRelativeEdge(float distance, float edgeSize) {
        if (edgeSize != 0.0F) {
            int mode = this.scrollMode;
            if (mode != 0 && mode != 1) {
                if (mode == 2 && distance < 0.0F) {
                    return distance / -edgeSize;
                }
            } else if (distance < edgeSize) {
                if (distance >= 0.0F) {
                    return 1.0F - distance / edgeSize;
                }

                if (this.scrollRunning && mode == 1) {
                    return 1.0F;
                }
            }
        }
        return 0.0F;
    }

    /**
     * While a start is pending, release only clears scrollRunning. Otherwise it stamps the release
     * time as endTime, stores the elapsed time since start (for example 800 ms capped to 500) as
     * fadeOutDuration, and stores the alpha at that moment as endAlpha.
     */
    public final void updateScrollState() {
        if (this.scrollPending) {
            this.scrollRunning = false;
        } else {
            FadeAnimation scrollState = this.scrollState;
            long now = AnimationUtils.currentAnimationTimeMillis();
            int elapsed = (int) (now - scrollState.startTime);
            int limit = scrollState.loopCount;
            int duration = 0;
            // Elapsed time clamped to [0, limit]
            if (elapsed > limit) {
                duration = limit;
            } else if (elapsed >= 0) {
                duration = elapsed;
            }
            scrollState.fadeOutDuration = duration;
            scrollState.endAlpha = scrollState.alphaAt(now);
            scrollState.endTime = now;
        }
    }

    public final boolean shouldScroll() {
        FadeAnimation scrollState = this.scrollState;
        float vertical = scrollState.endScale;
        // A zero velocity gives 0/0 = NaN, which casts to direction 0, so no scroll starts. Only
        // the sign of the vertical velocity decides the direction.
        int direction = (int) (vertical / Math.abs(vertical));
        Math.abs(scrollState.startScale);
        if (direction != 0) {
            ListView list = this.listWrapper;
            int count = list.getCount();
            if (count != 0) {
                int childCount = list.getChildCount();
                int firstVisiblePosition = list.getFirstVisiblePosition();
                // Whether the list can still scroll in the requested direction
                if (direction > 0
                        ? firstVisiblePosition + childCount < count
                        || list.getChildAt(childCount - 1).getBottom() > list.getHeight()
                        : direction < 0 && (firstVisiblePosition > 0 || list.getChildAt(0).getTop() < 0)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Always returns false, so the list still receives every touch. Action 0 (down) begins a
     * gesture, and 1 (up) or 3 (cancel) only record the release. Down and 2 (move) go on to
     * recompute the velocities, and any other action is ignored.
     */
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        if (!this.enabled) {
            return false;
        } else {
            int action = event.getActionMasked();
            if (action != 0) {
                if (action != 1) {
                    if (action != 2) {
                        if (action != 3) {
                            return false;
                        }

                        this.updateScrollState();
                        return false;
                    }
                } else {
                    this.updateScrollState();
                    return false;
                }
            } else {
                this.touchActive = true;
                this.wasScrollRequested = false;
            }

            float horizontal = this.computeScrollDelta(0, event.getX(), (float) view.getWidth(), (float) this.listView.getWidth());
            float vertical = this.computeScrollDelta(1, event.getY(), (float) view.getHeight(), (float) this.listView.getHeight());
            FadeAnimation scrollState = this.scrollState;
            scrollState.startScale = horizontal;
            scrollState.endScale = vertical;
            // Starts at most once per run. The runnable is created on first need and reused
            // afterwards.
            if (!this.scrollRunning && this.shouldScroll()) {
                if (this.scrollRunnable == null) {
                    this.scrollRunnable = new DispatchRunnable3(this, 3);
                }

                this.scrollRunning = true;
                this.scrollPending = true;
                // The first start after a down event waits for the system tap timeout. Later
                // starts in the same gesture, or a zero timeout, run the runnable directly.
                if (!this.wasScrollRequested && this.tapDelay > 0) {
                    View listView = this.listView;
                    DispatchRunnable3 scrollRunnable = this.scrollRunnable;
                    // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (ViewCompat's view map, inlined from postOnAnimationDelayed)
                    /*
                    WeakHashMap viewMap = E11.a;
                    */
                    listView.postOnAnimationDelayed(scrollRunnable, (long) this.tapDelay);
                } else {
                    this.scrollRunnable.run();
                }

                this.wasScrollRequested = true;
            }

            return false;
        }
    }

    static {
        tapTimeoutMillis = ViewConfiguration.getTapTimeout();
    }
}
