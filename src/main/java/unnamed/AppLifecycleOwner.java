/*
 * Process-wide singleton that turns activity resume counts into events on one shared lifecycle
 * registry. Only a rise of the resumed count from zero to one acts. The first such rise dispatches
 * ON_RESUME. Each later rise instead cancels the delayed pause task still pending on the handler.
 */
package unnamed;
import androidx.lifecycle.Lifecycle;

import android.os.Handler;

public final class AppLifecycleOwner implements LifecycleProvider {
    public static final AppLifecycleOwner INSTANCE = new AppLifecycleOwner();
    public int startedCount;
    public int resumedCount;
    public Handler handler;
    public boolean isFirstResume = true;
    public boolean isFirstStart = true;
    public final StateRegistry lifecycleRegistry = new StateRegistry(this);
    public final DispatchRunnable delayedPauseRunnable = new DispatchRunnable(this, 11);
    public final WindowHost activityCallbacks = new WindowHost(this);

    public final void onActivityResumed() {
        // Going from 1 to 2 or higher does nothing, so overlapping activities resume without new
        // events.
        if (++resumedCount == 1) {
            if (isFirstResume) {
                lifecycleRegistry.handleEvent(Lifecycle.Event.ON_RESUME);
                isFirstResume = false;
                return;
            }
            // The handler must be set before any second zero-to-one rise; checkNotNull throws if
            // it is still null.
            Handler handler = this.handler;
            RuntimeChecks.checkNotNull(handler);
            handler.removeCallbacks(delayedPauseRunnable);
        }
    }

    @Override
    public final ItemAction getLifecycle() {
        return lifecycleRegistry;
    }
}
