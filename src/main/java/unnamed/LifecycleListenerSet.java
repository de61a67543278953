package unnamed;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class LifecycleListenerSet implements LifecycleListener {
    public final Set<LifecycleCallback> listeners =
            Collections.newSetFromMap(new WeakHashMap<LifecycleCallback, Boolean>());

    public void onStart() {
        for (LifecycleCallback lifecycleCallback : Util.copyToList(this.listeners)) {
            lifecycleCallback.onStart();
        }
    }

    public void onStop() {
        for (LifecycleCallback lifecycleCallback : Util.copyToList(this.listeners)) {
            lifecycleCallback.onStop();
        }
    }

    public void onDestroy() {
        for (LifecycleCallback lifecycleCallback : Util.copyToList(this.listeners)) {
            lifecycleCallback.onDestroy();
        }
    }
}
