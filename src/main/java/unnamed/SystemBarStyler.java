/*
 * Colors the status and navigation bars and sets their icon appearance, after first laying the
 * window out edge to edge. Each style pair holds two colors, and the matching contrast flag
 * chooses which one is used.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.os.Build;
import android.view.View;
import android.view.Window;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

public class SystemBarStyler {
   /**
    * Does nothing here. The class is not final, so a subclass can override this method.
    */
   public void prepareWindow(Window window) {
   }

   public void applySystemBarStyles(IntPair2 statusBarStyle, IntPair2 navigationBarStyle, Window window, View view, boolean isStatusBarContrastEnforced, boolean isNavigationBarContrastEnforced) {
      Intrinsics.checkNotNullParameter(statusBarStyle, "statusBarStyle");
      Intrinsics.checkNotNullParameter(navigationBarStyle, "navigationBarStyle");
      Intrinsics.checkNotNullParameter(window, "window");
      Intrinsics.checkNotNullParameter(view, "view");
      WindowCompat.setDecorFitsSystemWindows(window, false);
      // With the flag set the second color is used, otherwise the first. For example, a status
      // style with first A and second B and the flag on gives B.
      window.setStatusBarColor(isStatusBarContrastEnforced ? statusBarStyle.second : statusBarStyle.first);
      window.setNavigationBarColor(isNavigationBarContrastEnforced ? navigationBarStyle.second : navigationBarStyle.first);
      WindowInsetsControllerCompat windowControllerCompat = new WindowInsetsControllerCompat(window, view);

      // Light bar appearance, meaning dark icons, is requested only when the matching contrast
      // flag is off.
      windowControllerCompat.setAppearanceLightStatusBars(!isStatusBarContrastEnforced);
      windowControllerCompat.setAppearanceLightNavigationBars(!isNavigationBarContrastEnforced);
   }
}
