package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Drops a screen's wait for the banner ad (ActivityViewSetup registered {@code action} with ListenerRegistry) when
 * the screen is destroyed, so the banner is not put into a dead screen.
 */
public final class ActionLifecycleObserver implements LifecycleEventObserver {
    public final HostActivity activity;
    public final AdCallback action;

    public ActionLifecycleObserver(HostActivity activity, AdCallback action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            ListenerRegistry.listeners.remove(action);
            source.getLifecycle().removeObserver(this);
        }
    }
}
