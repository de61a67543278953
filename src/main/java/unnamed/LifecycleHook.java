package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/** An observer of a screen's lifecycle that acts once the screen is created. */
public interface LifecycleHook extends LifecycleEventObserver {
    void onReady(LifecycleOwner owner);

    @Override
    default void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_CREATE) {
            onReady(source);
        }
    }
}
