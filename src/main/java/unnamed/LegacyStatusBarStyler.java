/*
 * Styles a window's system bars edge to edge. Content is laid out behind the bars, and both bar
 * colors become fully transparent. The status and navigation bar icon appearance is then set from
 * the two boolean flags through a WindowInsetsControllerCompat bound to the given view.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.os.Build;
import android.view.View;
import android.view.Window;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

public class LegacyStatusBarStyler extends SystemBarStylerApi28 {
    @Override // unnamed.SystemBarStyler
    public void applySystemBarStyles(IntPair2 statusBarStyle, IntPair2 navigationBarStyle, Window window, View view, boolean statusBarContrastEnforced, boolean navigationBarContrastEnforced) {
        Intrinsics.checkNotNullParameter(statusBarStyle, "statusBarStyle");
        Intrinsics.checkNotNullParameter(navigationBarStyle, "navigationBarStyle");
        Intrinsics.checkNotNullParameter(window, "window");
        Intrinsics.checkNotNullParameter(view, "view");
        // Without this, the window keeps fitting its content inside the bars and the transparent
        // colors show nothing behind them.
        WindowCompat.setDecorFitsSystemWindows(window, false);
        window.setStatusBarColor(0);
        window.setNavigationBarColor(0);
        WindowTweaks.prepare(window);
        WindowTweaks.complete(window);
        WindowInsetsControllerCompat windowInsetsControllerCompat = new WindowInsetsControllerCompat(window, view);
        // Each flag is inverted: false asks for a light bar appearance, and true turns it off.
        windowInsetsControllerCompat.setAppearanceLightStatusBars(!statusBarContrastEnforced);
        windowInsetsControllerCompat.setAppearanceLightNavigationBars(!navigationBarContrastEnforced);
    }
}
