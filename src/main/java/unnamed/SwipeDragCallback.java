/*
 * Drag callback that lets a view be swiped sideways under a SwipeDismissBehavior. Capture records
 * the pointer and the view's starting left edge; during a drag, horizontal moves are clamped to
 * the allowed direction, vertical moves are locked and alpha fades with distance. On release it
 * decides whether to dismiss or settle back, then either posts a DeferredTask2 on the next
 * animation frame or tells the behavior's listener about a dismissal.
 */
package unnamed;

import android.view.View;
import android.view.ViewParent;

import com.google.android.material.behavior.SwipeDismissBehavior;

public final class SwipeDragCallback extends Flowable {
    /**
     * -1 means no pointer holds a view.
     */
    public int activePointerId;
    public final SwipeDismissBehavior behavior;
    public int originalLeft;

    public SwipeDragCallback(SwipeDismissBehavior swipeDismissBehavior) {
        super(20);
        this.behavior = swipeDismissBehavior;
        this.activePointerId = -1;
    }

    @Override
    public boolean tryCaptureView(int pointerId, View view) {
        // A view is captured when no pointer is active or the same pointer returns, and behavior.v
        // accepts the view.
        return (this.activePointerId == -1 || this.activePointerId == pointerId)
                && this.behavior.v(view);
    }

    @Override
    public void onViewCaptured(View theView, int capturedPointerId) {
        // originalLeft is the reference for the alpha fade, the clamp range and the dismiss
        // offset.
        this.activePointerId = capturedPointerId;
        this.originalLeft = theView.getLeft();
        ViewParent parent = theView.getParent();
        if (parent != null) {
            // The behavior is flagged while it asks the parent not to intercept touches.
            this.behavior.c = true;
            parent.requestDisallowInterceptTouchEvent(true);
            this.behavior.c = false;
        }
    }

    @Override
    public void onViewDragStateChanged(int state) {}

    @Override
    public void onViewPositionChanged(View child, int left, int top) {
        // Alpha falls linearly between the two distances, e.g. width 400 with factors 0.1 and 0.6
        // gives 40 and 240, so a distance of 140 gives alpha 0.5.
        float startAlphaSwipeDistance = child.getWidth()
                * this.behavior.e;
        float endAlphaSwipeDistance = child.getWidth()
                * this.behavior.f;
        float distance = Math.abs(left - this.originalLeft);
        if (distance <= startAlphaSwipeDistance) {
            child.setAlpha(1.0f);
            return;
        } else if (distance >= endAlphaSwipeDistance) {
            child.setAlpha(0.0f);
            return;
        }
        float fraction = (distance - startAlphaSwipeDistance)
                / (endAlphaSwipeDistance - startAlphaSwipeDistance);
        float alpha = 1.0f - fraction;
        child.setAlpha(Math.min(Math.max(0.0f, alpha), 1.0f));
    }

    @Override
    public void onViewReleased(View child, float xvel, float yvel) {
        int targetLeft;
        boolean dismiss = false;

        // The pointer is released first so a new capture can begin.
        this.activePointerId = -1;
        int childWidth = child.getWidth();
        // With horizontal velocity the fling decides: code 2 dismisses any fling, code 0 one
        // toward the right in LTR or left in RTL, and code 1 the reverse.
        if (xvel != 0.0f) {
            final boolean isRtl = child.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
            final int swipeDirection = this.behavior.d;
            if (swipeDirection == 2) {
                dismiss = true;
            } else if (swipeDirection == 0) {
                dismiss = isRtl ? xvel < 0.f : xvel > 0.f;
            } else if (swipeDirection == 1) {
                dismiss = isRtl ? xvel > 0.f : xvel < 0.f;
            }
        } else {
            // Without velocity the view dismisses once dragged half its width, e.g. width 300
            // needs an offset of at least 150.
            final int offset = child.getLeft() - this.originalLeft;
            final int minOffsetToDismiss =
                    Math.round(child.getWidth() * 0.5f);

            dismiss = Math.abs(offset) >= minOffsetToDismiss;
        }
        if (dismiss) {
            // A dismissed view goes one full width toward the side it was flung or dragged to;
            // otherwise it returns to originalLeft.
            targetLeft = xvel < 0.f || child.getLeft() < originalLeft ? originalLeft - childWidth :
                    originalLeft + childWidth;
        } else {
            targetLeft = originalLeft;
        }
        // When behavior.a.o accepts the target, DeferredTask2 runs on the next frame with the
        // dismiss flag; otherwise a dismissal is reported to the listener at once.
        if (this.behavior.a.o(targetLeft, child.getTop())) {
            child.postOnAnimation(new DeferredTask2(this.behavior, child, dismiss));
        } else if (dismiss && this.behavior.getListener() != null) {
            this.behavior.getListener().onDismiss(child);
        }
    }

    @Override
    public int clampViewPositionHorizontal(int left, View child) {
        final boolean isRtl = child.getLayoutDirection()
                == View.LAYOUT_DIRECTION_RTL;
        final int min;
        final int max;
        int swipeDirection = this.behavior.d;
        // E.g. originalLeft 0 and width 300 in LTR limit left to 0..300 for code 0 and -300..0 for
        // code 1.
        if (swipeDirection == 0) {
            // Only allow dragging in the swipe direction
            if (isRtl) {
                min = originalLeft - child.getWidth();
                max = originalLeft;
            } else {
                min = originalLeft;
                max = originalLeft + child.getWidth();
            }
        } else if (swipeDirection == 1) {
            if (isRtl) {
                min = originalLeft;
                max = originalLeft + child.getWidth();
            } else {
                min = originalLeft - child.getWidth();
                max = originalLeft;
            }
        } else {
            // Any other code allows a full width of movement either way.
            min = originalLeft - child.getWidth();
            max = originalLeft + child.getWidth();
        }
        return Math.min(Math.max(min, left), max);
    }

    @Override
    public int clampViewPositionVertical(int top, View child) {
        // Returning the current top keeps the view from moving vertically.
        return child.getTop();
    }

    @Override
    public int getViewHorizontalDragRange(View child) {
        // The drag range is the view's width, matching the clamp range for one direction.
        return child.getWidth();
    }
}
