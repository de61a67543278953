package unnamed;

import android.content.Context;

/** About the system navigation bar of the device. */
public final class NavigationBarUtils {
    private NavigationBarUtils() {
    }

    /**
     * Whether the navigation bar shows buttons (three-button navigation): its height is then that of a button row,
     * while gesture navigation keeps only a thin handle.
     */
    public static boolean hasControlButton(Context context) {
        if (context == null) return false;
        return ViewUtils2.getNavigationBarHeight(context) > ViewUtils2.dp(context, 32.0f);
    }
}
