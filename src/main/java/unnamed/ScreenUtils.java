package unnamed;

import android.content.Context;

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
}
