/*
 * Drives the listener with a background flag and reads each registered instance's controller
 * counter; instances come from the static INSTANCES registry that getInstance fills.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// Issue 13 (background): coming to the foreground notifies the enabled Firebase apps only; going to the background notifies none.
@RunWith(RobolectricTestRunner.class)
public class FirebaseBackgroundListenerTest {

    @After
    public void clearApps() {
        // INSTANCES is static, so without clearing it, apps from one test would still receive the
        // next test's notifications.
        FirebaseAppInstance.INSTANCES.clear();
    }

    @Test
    public void foregroundReachesEnabledAppsOnly() {
        FirebaseAppInstance enabled = FirebaseAppInstance.getInstance("a");
        FirebaseAppInstance disabled = FirebaseAppInstance.getInstance("b");
        // The flag is set before the listener is built and called.
        disabled.enabled.set(false);
        FirebaseBackgroundListener listener = new FirebaseBackgroundListener();

        // true means the app went to the background.
        listener.onBackgroundStateChanged(true);
        assertEquals(0, enabled.controller.get().foregroundCount);

        listener.onBackgroundStateChanged(false);
        assertEquals(1, enabled.controller.get().foregroundCount);
        assertEquals(0, disabled.controller.get().foregroundCount);
    }
}
