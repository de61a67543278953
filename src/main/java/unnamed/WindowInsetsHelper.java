/*
 * Gathers thin static wrappers around WindowInsets, WindowInsetsAnimation and AccessibilityEvent
 * calls. Each one passes its arguments straight to the framework and returns the result, and noOp
 * does nothing. These framework members exist only from Android 11 (API 30), so callers must check
 * the SDK level first.
 */
package unnamed;

import android.graphics.Insets;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;
import android.view.accessibility.AccessibilityEvent;
import android.view.animation.Interpolator;

public abstract class WindowInsetsHelper {

    /**
     * types is a bit mask of WindowInsets.Type values, and the same insets are applied to every
     * type in it.
     */
    public static void setInsets(WindowInsets.Builder builder, int types, Insets insets) {
        builder.setInsets(types, insets);
    }

    public static void noOp() {
    }

    public static AccessibilityEvent createAccessibilityEvent() {
        return new AccessibilityEvent();
    }

    /**
     * typeMask selects which inset types the animation covers, and the duration is in
     * milliseconds.
     */
    public static WindowInsetsAnimation createAnimation(int typeMask, Interpolator interpolator, long durationMillis) {
        return new WindowInsetsAnimation(typeMask, interpolator, durationMillis);
    }

    public static WindowInsetsAnimation.Bounds createBounds(Insets lowerBound, Insets upperBound) {
        // The bounds give the lowest and highest insets the animation will pass through.
        return new WindowInsetsAnimation.Bounds(lowerBound, upperBound);
    }

    // 16 is the system gestures insets type
    public static Insets getSystemGestureInsets(WindowInsets insets) {
        return insets.getInsets(16);
    }

}
