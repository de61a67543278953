/*
 * Restores and saves a SavedStateStore's state as one nested Bundle under a fixed key.
 * performRestore attaches the store if needed, then must run once and before the owner's lifecycle
 * reaches STARTED. It keeps the nested bundle, or null, as restoredState and marks the store
 * restored. performSave merges restoredState with a fresh bundle from each registered provider and
 * writes the merged bundle out only if it has entries.
 */
package unnamed;
import androidx.lifecycle.Lifecycle;
import kotlin.Pair;

import android.os.Bundle;

import java.util.Arrays;
import java.util.Map;
import java.util.Set;

public final class SavedStateHelper {
    public final SavedStateStore owner;
    public final StateRegistry registry;

    public SavedStateHelper(SavedStateStore owner) {
        this.owner = owner;
        this.registry = new StateRegistry(owner);
    }

    public final void performRestore(Bundle bundle) {
        SavedStateStore store = this.owner;
        // Attaching comes before the lifecycle check, so even a call that then throws leaves the
        // store attached.
        if (!store.attached) {
            store.performAttach();
        }
        LifecycleHolder lifecycleOwner = store.owner;
        // A compareTo result of 0 or more means STARTED or RESUMED, and both are rejected.
        if (((LifecycleTracker) lifecycleOwner.getLifecycle()).state.compareTo(Lifecycle.State.STARTED) >= 0) {
            String message = "performRestore cannot be called when owner is " + ((LifecycleTracker) lifecycleOwner.getLifecycle()).state;
            throw new IllegalStateException(message.toString());
        }
        if (store.restored) {
            throw new IllegalStateException("SavedStateRegistry was already restored.");
        }
        // A null bundle, or one without the key, sets restoredState to null.
        store.restoredState = bundle != null && bundle.containsKey("androidx.lifecycle.BundlableSavedStateRegistry.key")
                ? ViewUtils2.getBundle(bundle, "androidx.lifecycle.BundlableSavedStateRegistry.key") : null;
        store.restored = true;
    }

    public final void performSave(Bundle bundle) {
        SavedStateStore store = this.owner;
        Bundle savedState = MathUtils.bundleOf(Arrays.copyOf(new Pair[0], 0));
        Bundle restoredState = store.restoredState;
        // Restored entries are copied first, so a provider writing under the same key replaces
        // them.
        if (restoredState != null) {
            savedState.putAll(restoredState);
        }
        // Providers are read while holding store.lock.
        synchronized (store.lock) {
            for (Map.Entry entry : (Set<Map.Entry>) store.providers.entrySet()) {
                String key = (String) entry.getKey();
                Bundle providerState = ((StateProvider) entry.getValue()).saveState();
                savedState.putBundle(key, providerState);
            }
        }
        // When there is nothing to save, the out bundle is left untouched.
        if (!savedState.isEmpty()) {
            bundle.putBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", savedState);
        }
    }
}
