/*
 * A LinearLayout whose reported height is collapsedHeight plus scrollOffset, where scrollOffset
 * stays within 0 to expandableHeight. Three sources change the offset. Nested scrolling from a
 * child grows it in consumePreScroll and shrinks it in consumeScroll, direct vertical drags caught
 * by onInterceptTouchEvent move it in onTouchEvent, and animateOffsetTo runs it to a target. Every
 * change calls requestLayout so that onMeasure reports the new height. startNestedScroll cancels
 * any running animation or pending settle, and endNestedScroll or a drag's UP/CANCEL then snaps
 * the offset to one end through settle.
 */
package photoeditor.ai.photo.editor.photoeditorpro.utils.customview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.viewpager2.widget.ViewPager2;

import unnamed.ArgumentChecks;
import unnamed.DelayedAction;
import kotlin.ranges.RangesKt;
import unnamed.NestedScrollingHost;
import unnamed.ScrollAxesState;
import unnamed.StyleableAttrs;

/**
 * Custom LinearLayout that participates in NestedScrolling as a parent,
 * expanding and collapsing itself as the nested child scrolls.
 *
 * <p>The layout implements:
 * <ul>
 * <li><b>PreScroll:</b> The inner list asks for scrolling.
 * We first try to expand the header if possible.</li>
 * <li><b>Scroll:</b> If the list pulls down and there is already a header,
 * we collapse the header with the unconsumed scroll.</li>
 * </ul>
 */
public final class CollapsibleNestedScrollLayout extends LinearLayout implements NestedScrollingHost {

    /**
     * Written into the touch or non-touch axes of nestedScrollState when a nested scroll ends, so
     * that axis reads as having no active scroll.
     */
    public static final int INITIAL_STATE = 0;

    /**
     * Holds the axes of the current touch and non-touch nested scrolls separately, and
     * getNestedScrollAxes reports their union.
     */
    public final ScrollAxesState nestedScrollState = new ScrollAxesState(6);
    public final int touchSlop;

    /**
     * True only between an intercepted drag's start and its UP/CANCEL; onTouchEvent moves the
     * offset only while it is set.
     */
    public boolean isDragging;
    public float initialTouchY;

    public float initialTouchX;
    public boolean touchInsidePager;
    public int activePointerId = MotionEvent.INVALID_POINTER_ID;
    /**
     * Carries the sub-pixel remainder of drag movement between MOVE events so slow drags still add
     * up to whole pixels.
     */
    public float fractionalDelta = 0f;
    public ValueAnimator offsetAnimator;
    /**
     * Non-null only while a deferred settle is posted; it is removed before being replaced or
     * cleared so at most one is pending.
     */
    public DelayedAction settleRunnable;
    public float lastRawY;
    /**
     * Stays 0 until onMeasure reads a positive exact height from the layout params.
     */
    public int collapsedHeight = 0;
    public final int expandableHeight;

    public int getExpandableHeight() {
        return expandableHeight;
    }
    public boolean collapsedHeightResolved = false;

    /**
     * Current scroll offset from fully collapsed state.
     * 0 = fully collapsed, expandableHeight = fully expanded.
     */
    public int scrollOffset = 0;

    /**
     * Previous offset value, used to compute delta for dispatchTouchEvent.
     */
    public int previousOffset = 0;

    public CollapsibleNestedScrollLayout(
            Context context,
            AttributeSet attrs
    ) {
        super(context, attrs, 0);
        ArgumentChecks.check(context, "Om8EdDZ4dA==", "TDuWEY0Q", "NW82dFd4dA==", "W4roJXfd");
        final ViewConfiguration viewConfiguration = ViewConfiguration.get(context);
        touchSlop = viewConfiguration.getScaledTouchSlop();

        final TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableAttrs.collapsibleNestedScrollLayout);
        // Read from the first styled attribute with a default of 0; at 0 neither nested scrolls
        // nor drags can move the offset, and interception is skipped entirely.
        expandableHeight = typedArray.getDimensionPixelSize(0, 0);
        typedArray.recycle();
    }

    public int getCollapsedHeight() {
        return collapsedHeight;
    }

    @Override
    public int getNestedScrollAxes() {
        return nestedScrollState.touchAxes | nestedScrollState.nonTouchAxes;
    }

    @Override
    public boolean onStartNestedScroll(@NonNull View child, @NonNull View target, int axes) {
        return shouldAcceptScroll(child, target, axes, ViewCompat.TYPE_TOUCH);
    }

    @Override
    public void onNestedScrollAccepted(@NonNull View child, @NonNull View target, int axes) {
        startNestedScroll(child, target, axes, ViewCompat.TYPE_TOUCH);
    }

    @Override
    public void onNestedPreScroll(
            @NonNull View target,
            int dx, int dy,
            int[] consumed
    ) {
        consumePreScroll(target, dx, dy, consumed, ViewCompat.TYPE_TOUCH);
    }

    @Override
    public void onNestedScroll(
            @NonNull View target,
            int dxConsumed, int dyConsumed,
            int dxUnconsumed, int dyUnconsumed
    ) {
        consumeScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, ViewCompat.TYPE_TOUCH, new int[2]);
    }

    @Override
    public void onStopNestedScroll(@NonNull
                                   View target) {
        endNestedScroll(ViewCompat.TYPE_TOUCH, target);
    }

    @Override
    public boolean onNestedFling(@NonNull
                                 View target, float velocityX, float velocityY, boolean consumed) {
        return false;
    }

    @Override
    public boolean onNestedPreFling(@NonNull
                                    View target, float velocityX, float velocityY) {
        return false;
    }

    @Override
    public boolean shouldAcceptScroll(@NonNull View child, @NonNull
            View target, int axes, int type) {
        // Only vertical nested scrolls are accepted; the child's own start call fails for purely
        // horizontal ones, so this layout gets no callbacks for them.
        return (axes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void startNestedScroll(@NonNull
                                  View child, @NonNull View target, int axes, int type) {
        if (type == ViewCompat.TYPE_NON_TOUCH) {
            nestedScrollState.nonTouchAxes = axes;
        } else {
            nestedScrollState.touchAxes = axes;
        }
        // Cancel any in-progress animation or pending settle — user is taking over
        if (offsetAnimator != null) offsetAnimator.cancel();
        if (settleRunnable != null) removeCallbacks(settleRunnable);
        settleRunnable = null;

        // Recording the offset here makes dispatchTouchEvent's shift start from zero for this
        // gesture.
        previousOffset = scrollOffset;
    }

    @Override
    public void consumePreScroll(@NonNull View target, int dx, int dy,
                                 @NonNull int[] consumed, int type) {
        // Positive dy means content moving up, which first grows the offset. Example:
        // expandableHeight 300, offset 250, dy 80 gives a consumed 50 and an offset of 300, and
        // the child scrolls the remaining 30.
        if (dy > 0 && scrollOffset < expandableHeight) {
            int newOffset = Math.min(dy, expandableHeight - scrollOffset);
            scrollOffset += newOffset;
            consumed[1] = newOffset;
            requestLayout();
        }
    }

    @Override
    public void consumeScroll(@NonNull View target, int dxConsumed, int dyConsumed,
                              int dxUnconsumed, int dyUnconsumed, int type, @NonNull
                              int[] consumed) {
        // Only scroll the child could not use, with a negative dy (past its top), shrinks the
        // offset. Example: offset 40, dyUnconsumed -100 gives max(-100, -40) = -40 and an offset
        // of 0.
        if (dyUnconsumed < 0 && scrollOffset > 0) {
            int newOffset = Math.max(dyUnconsumed, -scrollOffset);
            scrollOffset += newOffset;
            consumed[1] = newOffset;
            requestLayout();
        }
    }

    @Override
    public void endNestedScroll(int type, @NonNull View target) {
        if (type == ViewCompat.TYPE_NON_TOUCH) {
            nestedScrollState.nonTouchAxes = INITIAL_STATE;
        } else {
            nestedScrollState.touchAxes = INITIAL_STATE;
        }
        // Each path below resets or replaces any pending settle first, so ending a touch scroll
        // and then a fling cannot leave two queued.
        previousOffset = scrollOffset;
        // Fling: settle immediately
        if (type == ViewCompat.TYPE_NON_TOUCH) {
            if (settleRunnable != null) removeCallbacks(settleRunnable);
            settleRunnable = null;
            settle();
        } else {
            // Touch: settle after a short delay
            if (settleRunnable != null) removeCallbacks(settleRunnable);
            settleRunnable = new DelayedAction(this, 15);
            // The touch-type stop is deferred by 100 ms, while a non-touch stop settles at once.
            postDelayed(settleRunnable, 100);
        }
    }

    /**
     * Variant without a consumed array — delegates to consumeScroll.
     */
    @Override
    public void dispatchNestedScroll(
            @NonNull View target, int dxConsumed, int dyConsumed,
            int dxUnconsumed, int dyUnconsumed, int type
    ) {
        consumeScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, new int[2]);
    }

    @Override
    public boolean dispatchTouchEvent(@NonNull MotionEvent ev) {
        // The offset change since previousOffset was last recorded. It is nonzero only when nested
        // scrolling or an animation moved the offset during this gesture.
        int offsetDelta = scrollOffset - previousOffset;
        if (offsetDelta != 0 && ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            // Shift move events by the offset change since the gesture started
            float shift = offsetDelta;
            // The event is shifted only for the children's dispatch and restored right after, so
            // callers see the coordinates unchanged. Example: if the offset grew by 30, children
            // get Y values 30 px smaller.
            ev.offsetLocation(0f, -shift);
            boolean handled = super.dispatchTouchEvent(ev);
            ev.offsetLocation(0f, shift);
            return handled;
        }
        return super.dispatchTouchEvent(ev);
    }

    public void animateOffsetTo(int target) {
        // Returning early keeps any running animator and does not reset previousOffset.
        if (scrollOffset == target) return;

        if (offsetAnimator != null) offsetAnimator.cancel();

        int from = scrollOffset;
        // From here dispatchTouchEvent measures the shift against the animation's start value.
        previousOffset = from;

        ValueAnimator animator = ValueAnimator.ofInt(from, target);
        animator.setDuration(200);
        animator.setInterpolator(new DecelerateInterpolator());
        // Each frame writes the offset and relayouts; cancelling the animator stops these writes
        // where they are.
        animator.addUpdateListener(animation -> {
            scrollOffset = (int) animation.getAnimatedValue();
            requestLayout();
        });
        animator.start();
        offsetAnimator = animator;
    }

    /**
     * Snaps offset to 0 or expandableHeight based on midpoint.
     */
    public void settle() {
        if (scrollOffset == 0 || scrollOffset == expandableHeight) return;

        // The midpoint counts as collapsed. Example: expandableHeight 300, offset 150 animates to
        // 0, while 151 animates to 300.
        int target = scrollOffset <= expandableHeight / 2 ? 0 : expandableHeight;
        animateOffsetTo(target);
    }

    /**
     * Animates to fully collapsed (offset 0).
     */
    public void collapse() {
        if (scrollOffset == 0) return;
        previousOffset = scrollOffset;
        animateOffsetTo(0);
    }

    /**
     * Intercepts vertical drags that can move the offset,
     * unless the gesture started inside a ViewPager2 child.
     */
    @Override
    public boolean onInterceptTouchEvent(
            @NonNull MotionEvent ev
    ) {
        if (expandableHeight <= 0) {
            // If expandable height is not set, ignore this event and don't consume it
            return super.onInterceptTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                initialTouchY = ev.getY();
                initialTouchX = ev.getX();
                lastRawY = ev.getRawY();
                activePointerId = ev.getPointerId(0);
                isDragging = false;

                // Check if touch is inside ViewPager2 bounds for horizontal swiping
                touchInsidePager = false;
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    if (child instanceof ViewPager2) {
                        // Only the vertical band of a direct ViewPager2 child is checked, so a
                        // touch there leaves the whole gesture to the pager and its contents.
                        if (ev.getY() >= child.getTop() && ev.getY() < child.getBottom()) {
                            touchInsidePager = true;
                            break;
                        }
                    }
                }

                fractionalDelta = 0f;
                // Setting both here means the next gesture starts with no sub-pixel carry and no
                // touch shift in dispatchTouchEvent.
                previousOffset = scrollOffset;
                return false; // Pass DOWN through
            }

            case MotionEvent.ACTION_MOVE: {
                if (touchInsidePager) {
                    return false;
                }
                int pointerIndex = ev.findPointerIndex(activePointerId);
                // findPointerIndex returns -1 once the tracked pointer has lifted, so such moves
                // are never intercepted.
                if (pointerIndex == MotionEvent.INVALID_POINTER_ID) return false;

                float deltaY = ev.getY(pointerIndex) - initialTouchY;
                float deltaX = ev.getX(pointerIndex) - initialTouchX;

                // Already dragging: nothing more to intercept
                if (isDragging) return false;

                // The drag must pass the touch slop and be mostly vertical. Example: slop 8,
                // deltaY -20, deltaX 10 gives 20 > 8 and 20 > 15, so it qualifies; deltaX 14 gives
                // 21 and fails.
                if (Math.abs(deltaY) > touchSlop && Math.abs(deltaY) > Math.abs(deltaX) * 1.5f) {
                    // Only intercept if the offset can actually move toward the finger
                    boolean canMoveUp = deltaY < 0 && scrollOffset < expandableHeight;
                    boolean canMoveDown = deltaY > 0 && scrollOffset > 0;
                    if (canMoveUp || canMoveDown) {
                        isDragging = true;
                        // Use raw screen Y — immune to layout offset changes
                        lastRawY = ev.getRawY();
                        fractionalDelta = 0f;
                        ViewParent parent = getParent();
                        if (parent != null) {
                            // Keeps ancestors from taking the gesture while the offset is dragged;
                            // onTouchEvent releases this on UP/CANCEL.
                            parent.requestDisallowInterceptTouchEvent(true);
                        }
                        return true; // Start stealing touch
                    }
                }
                return false;
            }

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                isDragging = false;
                return false;
        }
        return false;
    }

    /**
     * Measures children at the fully expanded height, but reports
     * the collapsed height plus the current offset as own height.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!collapsedHeightResolved) {
            // An exact XML height is positive, while MATCH_PARENT and WRAP_CONTENT are negative.
            // In those cases collapsedHeight stays 0, and the lookup is retried on every measure.
            int xmlDeclaredHeight = getLayoutParams() != null ? getLayoutParams().height : 0;
            if (xmlDeclaredHeight > 0) {
                collapsedHeight = xmlDeclaredHeight;
                collapsedHeightResolved = true;
            }
        }

        // Children always lay out at the fully expanded size, so the extra part is revealed as the
        // reported height grows. Example: collapsed 120, expandable 300 and offset 100 measure the
        // children at exactly 420 and report 220.
        int fullHeight = collapsedHeight + expandableHeight;
        int expandedSpec = MeasureSpec.makeMeasureSpec(fullHeight, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, expandedSpec);
        setMeasuredDimension(getMeasuredWidth(), collapsedHeight + scrollOffset);
    }

    @Override
    public void onDetachedFromWindow() {
        // Cancel any pending animation and deferred settle
        if (offsetAnimator != null) offsetAnimator.cancel();
        offsetAnimator = null;
        if (settleRunnable != null) removeCallbacks(settleRunnable);
        settleRunnable = null;
        super.onDetachedFromWindow();
    }

    /**
     * Moves the offset while a drag intercepted by onInterceptTouchEvent is in progress.
     */
    @Override
    public boolean onTouchEvent(@NonNull MotionEvent ev) {
        // When no drag is active, every event except DOWN gets the default handling.
        if (!isDragging && ev.getActionMasked() != MotionEvent.ACTION_DOWN) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Returning true for DOWN means this layout becomes the touch target whenever no
                // child took the DOWN.
                return true; // Must return true to receive MOVE/UP

            case MotionEvent.ACTION_MOVE: {
                // Use raw screen Y — immune to layout offset changes
                float currentRawY = ev.getRawY();
                
                // Screen movement since the last event plus the carried fraction. Example:
                // lastRawY 500, current 497.4 and carry 0.3 give 2.9, so pixelDelta is 2 and 0.9
                // is carried forward.
                float totalDeltaY = (lastRawY - currentRawY) + fractionalDelta;
                fractionalDelta = totalDeltaY;
                lastRawY = currentRawY;
                
                int pixelDelta = (int) totalDeltaY;
                if (pixelDelta != 0) {
                    fractionalDelta = totalDeltaY - pixelDelta;
                    
                    // Apply delta, clamped to [0, expandableHeight]
                    int newOffset = RangesKt.coerceIn(scrollOffset + pixelDelta, 0, expandableHeight);
                    
                    if (newOffset != scrollOffset) {
                        scrollOffset = newOffset;
                        requestLayout();
                    }
                }
                return true;
            }

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Clearing the drag and its carry here means the next gesture starts fresh even if
                // it is not intercepted.
                isDragging = false;
                fractionalDelta = 0f;
                ViewParent parent = getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(false);
                }
                
                // Touch gesture is over, settle the position immediately
                settle();
                return true;
        }
        // Reached only for other actions, such as secondary pointer events, during a drag, which
        // are consumed while isDragging is set.
        return isDragging;
    }
}
