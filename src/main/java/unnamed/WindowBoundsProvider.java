/*
 * Singleton that reports an activity's maximum window bounds, meaning the largest area its window
 * could occupy on the current display.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Rect;
import android.view.WindowManager;

public final class
WindowBoundsProvider implements WindowBoundsHelper {
    public static final WindowBoundsProvider INSTANCE = new WindowBoundsProvider();

    @Override
    public final Rect getWindowBounds(Activity activity) {
        // getMaximumWindowMetrics exists only from Android API level 30.
        Rect bounds = activity.getSystemService(WindowManager.class).getMaximumWindowMetrics().getBounds();
        return bounds;
    }
}
