/*
 * Process-wide registry that attaches stop-callback entries to an activity's lifecycle fragment
 * and keeps each one under a caller-given key so it can be detached later. addCallback creates the
 * entry, adds it to the fragment's entry list and records it in requestMap. removeCallback looks
 * the key up and removes that entry from the fragment found for the entry's activity. Both methods
 * hold the same lock, so an add and a remove never interleave.
 */
package unnamed;

import android.app.Activity;

import com.google.android.gms.common.api.internal.LifecycleActivity;
import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.common.api.internal.LifecycleFragment;

import java.util.HashMap;

public final class StorageStopListenerRegistry {
    public static final StorageStopListenerRegistry instance = new StorageStopListenerRegistry();
    /**
     * Maps the caller's key to its entry; adding again with the same key replaces the map value,
     * while the earlier entry stays in the fragment's list.
     */
    public final HashMap requestMap = new HashMap();
    public final Object lock = new Object();

    public final void removeCallback(Object obj) {
        synchronized (this.lock) {
            StopCallbackEntry stopCallbackEntry = (StopCallbackEntry) this.requestMap.get(obj);
            // An unknown key does nothing.
            if (stopCallbackEntry != null) {
                Activity activity = stopCallbackEntry.activity;
                LifecycleFragment fragment = LifecycleCallback.getFragment(new LifecycleActivity(activity));
                OnStopCallbackFragment onStopCallbackFragment = fragment.getCallbackOrNull("StorageOnStopCallback", OnStopCallbackFragment.class);
                // If no callback object is found under the StorageOnStopCallback tag, a new one is
                // made for this fragment.
                if (onStopCallbackFragment == null) {
                    onStopCallbackFragment = new OnStopCallbackFragment(fragment);
                }
                // The entry list is guarded by its own monitor, separate from the registry lock,
                // whenever it is changed.
                synchronized (onStopCallbackFragment.entries) {
                    onStopCallbackFragment.entries.remove(stopCallbackEntry);
                }
            }
        }
    }

    public final void addCallback(TaskRunnable taskRunnable, Activity activity, Object obj) {
        synchronized (this.lock) {
            StopCallbackEntry stopCallbackEntry = new StopCallbackEntry(taskRunnable, activity, obj);
            LifecycleFragment fragment = LifecycleCallback.getFragment(new LifecycleActivity(activity));
            OnStopCallbackFragment onStopCallbackFragment = fragment.getCallbackOrNull("StorageOnStopCallback", OnStopCallbackFragment.class);
            if (onStopCallbackFragment == null) {
                onStopCallbackFragment = new OnStopCallbackFragment(fragment);
            }
            synchronized (onStopCallbackFragment.entries) {
                onStopCallbackFragment.entries.add(stopCallbackEntry);
            }
            this.requestMap.put(obj, stopCallbackEntry);
        }
    }
}
