package unnamed;

import android.app.Activity;
import android.graphics.Rect;
import android.util.DisplayMetrics;

/** Notch geometry when a maker only gives the notch size: a notch centred at the top of the screen. */
public final class NotchUtils {
    private NotchUtils() {
    }

    /** The rectangle of a notch {@code width} x {@code height} px centred at the top edge of the screen. */
    public static Rect createTopRect(Activity activity, int width, int height) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        int screenWidth = Math.min(metrics.widthPixels, metrics.heightPixels);
        int left = (screenWidth - width) / 2;
        return new Rect(left, 0, left + width, height);
    }
}
