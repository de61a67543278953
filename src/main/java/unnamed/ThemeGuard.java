package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.Window;

/** Keeps the status bar icons dark on the light page background. */
public final class ThemeGuard {
    private ThemeGuard() {
    }

    public static void apply(Activity activity) {
        Window window = activity.getWindow();
        if (window == null) {
            return;
        }
        View decorView = window.getDecorView();
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
