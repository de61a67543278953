package unnamed;

import android.os.Build;
import android.view.Window;

/** Edge-to-edge from Android 10: the system draws no contrast scrim behind the transparent bars. */
public final class WindowTweaks {
    private WindowTweaks() {
    }

    /** The status bar gets no contrast scrim. */
    public static void prepare(Window window) {
        if (Build.VERSION.SDK_INT >= 29) {
            window.setStatusBarContrastEnforced(false);
        }
    }

    /** The navigation bar gets no contrast scrim. */
    public static void complete(Window window) {
        if (Build.VERSION.SDK_INT >= 29) {
            window.setNavigationBarContrastEnforced(false);
        }
    }
}
