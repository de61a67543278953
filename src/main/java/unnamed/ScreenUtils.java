package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;

/** Screen sizes and dp conversion. */
public final class ScreenUtils {
    private ScreenUtils() {
    }

    public static int dp2px(Context context, float dp) {
        return ViewUtils2.dpToPx(context, dp);
    }

    public static float dpToPx(Context context, float dp) {
        return ViewUtils2.toPixels(context, dp);
    }

    public static int getScreenWidth(Context context) {
        return ViewUtils2.getScreenWidth(context);
    }

    /** The bounds of the app's window (the display size in pixels). */
    public static Rect getWindowBounds(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new Rect(0, 0, metrics.widthPixels, metrics.heightPixels);
    }
}
