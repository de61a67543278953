/*
 * Maps activity callbacks onto the bridge: any resume sends resumed and any pause sends inactive.
 * Only the start/stop pair keeps state, a count of started activities.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/** Passes the lifecycle of the app's screens on to the Flutter module through the engine bridge. */
public final class EngineLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    public final EngineBridge bridge;
    /**
     * The number of activities between onStart and onStop; the guard in onActivityStopped keeps it
     * from going below zero.
     */
    public int started;

    public EngineLifecycleCallbacks(EngineBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        started++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        bridge.appIsResumed();
    }

    @Override
    public void onActivityPaused(Activity activity) {
        bridge.appIsInactive();
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (started > 0) started--;
        // Paused goes out only when the count reaches zero; for example, 2 → stop → 1 sends
        // nothing, then 1 → stop → 0 sends paused.
        if (started == 0) bridge.appIsPaused();
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
