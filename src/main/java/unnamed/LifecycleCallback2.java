/*
 * Clears BannerLayoutHelper's pending action when the watched screen is destroyed, so that
 * singleton keeps no DeferredAction aimed at a screen that is gone.
 */
package unnamed;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Watches a screen that waits for an ad. Kind 0 (BannerLayoutHelper): when the screen is destroyed, the banner no
 * longer waits for it.
 */
public final class LifecycleCallback2 implements LifecycleEventObserver {
    public final Activity activity;
    public final int kind;

    public LifecycleCallback2(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event != Lifecycle.Event.ON_DESTROY) {
            return;
        }
        // The observer removes itself before acting, so each registration acts at most once; kinds
        // other than 0 only unregister.
        source.getLifecycle().removeObserver(this);
        switch (kind) {
            case 0: {
                BannerLayoutHelper helper = BannerLayoutHelper.INSTANCE;
                DeferredAction action = helper.pendingAction;
                // Only an action aimed at this activity is dropped; an action waiting for another
                // screen stays pending.
                if (action != null && action.target == activity) {
                    helper.pendingAction = null;
                }
                return;
            }
            default:
                return;
        }
    }
}
