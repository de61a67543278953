package unnamed;

import android.content.Context;
import android.util.TypedValue;

/** dp / sp to pixels with the display metrics of a context. */
public final class DimensionUtils {
    private DimensionUtils() {
    }

    public static int dpToPx(Context context, float dp) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()) + 0.5f);
    }

    public static float spToPx(Context context, int sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }

    /** A text size in sp as whole pixels (the default of a dimension attribute). */
    public static int textSizeToPx(Context context, int sp) {
        return (int) (spToPx(context, sp) + 0.5f);
    }
}
