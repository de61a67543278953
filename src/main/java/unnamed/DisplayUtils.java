package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;

/** Screen size and dp conversions of the editor views and tool screens. */
public final class DisplayUtils {
    private DisplayUtils() {
    }

    /** dp in pixels (not rounded: brush widths and strokes). */
    public static float dpToPx(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static float dp(Context context, float dp) {
        return dpToPx(context, dp);
    }

    /** dp in whole pixels, rounded. */
    public static int dipToPixels(Context context, float dp) {
        return Math.round(dpToPx(context, dp));
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }
}
