/*
 * Each typed androidx callback is handed to one abstract method with the same arguments, so an
 * implementer writes only those six methods. The two onNestedScroll overloads go to different
 * methods, and the stop callback swaps its argument order.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.view.NestedScrollingParent3;

// A nested-scrolling parent (androidx NestedScrollingParent3) whose typed callbacks carry the app's names;
// the androidx callbacks are routed to them.
public interface NestedScrollingHost extends NestedScrollingParent3 {
    /**
     * Its result decides whether this host joins the scroll; when it returns false, the rest of
     * that scroll's callbacks are not sent to it.
     */
    boolean shouldAcceptScroll(@NonNull View child, @NonNull View target, int axes, int type);

    void startNestedScroll(@NonNull View child, @NonNull View target, int axes, int type);

    /**
     * The answer is written into consumed rather than returned: consumed[0] and consumed[1] take
     * the x and y pixels this host used first. For example, dy 30 with 10 used sets consumed[1] to
     * 10.
     */
    void consumePreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed, int type);

    /**
     * Receives the version-3 call, where consumed reports how much of the unconsumed distance this
     * host took.
     */
    void consumeScroll(@NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed,
            int type, @NonNull int[] consumed);

    /**
     * Takes type before target, the reverse of onStopNestedScroll.
     */
    void endNestedScroll(int type, @NonNull View target);

    /**
     * Receives the older onNestedScroll overload, which has no consumed array to report back.
     */
    void dispatchNestedScroll(@NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed,
            int dyUnconsumed, int type);

    @Override
    default boolean onStartNestedScroll(@NonNull View child, @NonNull View target, int axes, int type) {
        return shouldAcceptScroll(child, target, axes, type);
    }

    @Override
    default void onNestedScrollAccepted(@NonNull View child, @NonNull View target, int axes, int type) {
        startNestedScroll(child, target, axes, type);
    }

    @Override
    default void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        consumePreScroll(target, dx, dy, consumed, type);
    }

    @Override
    default void onNestedScroll(@NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed,
            int dyUnconsumed, int type, @NonNull int[] consumed) {
        consumeScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumed);
    }

    @Override
    default void onNestedScroll(@NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed,
            int dyUnconsumed, int type) {
        dispatchNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
    }

    @Override
    default void onStopNestedScroll(@NonNull View target, int type) {
        endNestedScroll(type, target);
    }
}
