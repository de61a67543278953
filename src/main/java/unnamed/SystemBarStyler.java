package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.os.Build;
import android.view.View;
import android.view.Window;

public class SystemBarStyler {
   public void prepareWindow(Window window) {
   }

   public void applySystemBarStyles(IntPair2 statusBarStyle, IntPair2 navigationBarStyle, Window window, View view, boolean isStatusBarContrastEnforced, boolean isNavigationBarContrastEnforced) {
      Intrinsics.checkNotNullParameter(statusBarStyle, "statusBarStyle");
      Intrinsics.checkNotNullParameter(navigationBarStyle, "navigationBarStyle");
      Intrinsics.checkNotNullParameter(window, "window");
      Intrinsics.checkNotNullParameter(view, "view");
      CommonUtils.setWindowFlagEnabled(window, false);
      window.setStatusBarColor(isStatusBarContrastEnforced ? statusBarStyle.second : statusBarStyle.first);
      window.setNavigationBarColor(isNavigationBarContrastEnforced ? navigationBarStyle.second : navigationBarStyle.first);
      WindowHost windowHost = new WindowHost(view);
      CommonUtils2 windowControllerCompat;
      if (Build.VERSION.SDK_INT >= 35) {
         windowControllerCompat = new WindowAppearanceController(window, windowHost);
      } else if (Build.VERSION.SDK_INT >= 30) {
         windowControllerCompat = new WindowControllerBase(window, windowHost);
      } else {
         windowControllerCompat = new WindowLegacyController(window, windowHost);
      }

      windowControllerCompat.setCancelledState(!isStatusBarContrastEnforced);
      windowControllerCompat.setEnabledState(!isNavigationBarContrastEnforced);
   }
}
