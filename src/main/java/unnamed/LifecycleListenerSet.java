/*
 * Passes each lifecycle event to every registered listener. Listeners are held in a weak-keyed
 * set, so one no longer referenced elsewhere can drop out, and each event walks a list copied from
 * the set, so callbacks that change the set do not disturb the loop.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class LifecycleListenerSet implements LifecycleListener {
    public final Set<LifecycleListener> listeners =
            Collections.newSetFromMap(new WeakHashMap<LifecycleListener, Boolean>());

    public void onStart() {
        for (LifecycleListener lifecycleCallback : Util.copyToList(this.listeners)) {
            lifecycleCallback.onStart();
        }
    }

    public void onStop() {
        for (LifecycleListener lifecycleCallback : Util.copyToList(this.listeners)) {
            lifecycleCallback.onStop();
        }
    }

    public void onDestroy() {
        for (LifecycleListener lifecycleCallback : Util.copyToList(this.listeners)) {
            lifecycleCallback.onDestroy();
        }
    }
}
