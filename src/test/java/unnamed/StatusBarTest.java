/*
 * Checks that CommonUtils.setLightStatusBar, run against a real activity window with the platform
 * version forced to 29, sets the light-status-bar bit of the decor view's system UI flags for true
 * and clears it for false.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

// A screen's status bar (CommonUtils.setLightStatusBar): below Android R as from R on, "light" gives dark icons and leaves the layout as it is.
@RunWith(RobolectricTestRunner.class)
public class StatusBarTest {
    @Test
    public void belowRTheLightStatusBarFlagFollowsTheSwitch() {
        Window window = Robolectric.buildActivity(Activity.class).setup().get().getWindow();
        View decor = window.getDecorView();
        // Both assertions compare against this starting value, so only the light bit may differ.
        int before = decor.getSystemUiVisibility();
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is a static final field, so ReflectionHelpers overwrites it to force the code
        // under test down its below-R path.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 29);
        try {
            CommonUtils.setLightStatusBar(window, true);
            assertEquals(before | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, decor.getSystemUiVisibility());
            CommonUtils.setLightStatusBar(window, false);
            assertEquals(before & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, decor.getSystemUiVisibility());
        } finally {
            // Restoring SDK_INT in finally keeps a failed assertion from leaving later tests at
            // version 29.
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }
}
