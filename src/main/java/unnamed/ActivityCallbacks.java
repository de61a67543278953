/*
 * Tracks which activity is in front by writing the shared static Strings.currentActivity when a
 * screen resumes and clearing it when that screen is destroyed; only an instance built with kind 1
 * does this, and every other callback does nothing.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/** Activity lifecycle callbacks. Kind 1: keeps {@link Strings#currentActivity}, the screen in front. */
public final class ActivityCallbacks implements Application.ActivityLifecycleCallbacks {
    public final int kind;

    public ActivityCallbacks(int kind) {
        this.kind = kind;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (kind == 1) Strings.currentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // The identity check stops a screen destroyed late from clearing a newer screen that has
        // already resumed.
        if (kind == 1 && Strings.currentActivity == activity) Strings.currentActivity = null;
    }
}
