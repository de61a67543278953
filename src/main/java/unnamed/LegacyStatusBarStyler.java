package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.os.Build;
import android.view.View;
import android.view.Window;

public class LegacyStatusBarStyler extends SystemBarStylerApi28 {
    @Override // unnamed.SystemBarStyler
    public void applySystemBarStyles(IntPair2 statusBarStyle, IntPair2 navigationBarStyle, Window window, View view, boolean statusBarContrastEnforced, boolean navigationBarContrastEnforced) {
        Intrinsics.checkNotNullParameter(statusBarStyle, "statusBarStyle");
        Intrinsics.checkNotNullParameter(navigationBarStyle, "navigationBarStyle");
        Intrinsics.checkNotNullParameter(window, "window");
        Intrinsics.checkNotNullParameter(view, "view");
        CommonUtils.setFitsSystemWindows(window, false);
        window.setStatusBarColor(0);
        window.setNavigationBarColor(0);
        WindowTweaks.prepare(window);
        WindowTweaks.complete(window);
        WindowHost host = new WindowHost(view);
        CommonUtils2 windowInsetsControllerCompat = Build.VERSION.SDK_INT >= 35 ? new WindowAppearanceController(window, host) : Build.VERSION.SDK_INT >= 30 ? new WindowControllerBase(window, host) : new LegacyWindowController(window, host);
        windowInsetsControllerCompat.setCancelledState(!statusBarContrastEnforced);
        windowInsetsControllerCompat.setEnabledState(!navigationBarContrastEnforced);
    }
}
