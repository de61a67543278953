/*
 * Saves and restores the bundle for a set of state handles. restoreState takes the registry's
 * bundle under a fixed key once, merging it over any earlier restored state. saveState starts from
 * that restored bundle and overlays each handle's non-empty state under its key. It then clears
 * isRestored so the next restoreState consumes again.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.Pair;

import android.os.Bundle;

import java.util.Iterator;
import java.util.Map;

public final class SavedStateBundleProvider implements SavableState {
    public final StateRegistry registry;
    public final Lazy handlesProvider;
    /**
     * Merged state from the last restore. It seeds every saveState, so entries for handles that
     * have nothing new are kept.
     */
    public Bundle restoredState;
    public boolean isRestored;

    public SavedStateBundleProvider(StateRegistry savedStateRegistry, StoreOwner owner) {
        Intrinsics.checkNotNullParameter(savedStateRegistry, "savedStateRegistry");
        registry = savedStateRegistry;
        this.handlesProvider = ViewUtils2.lazy(new OwnerFunction(owner, 9));
    }

    @Override // unnamed.SavableState
    public final Bundle saveState() {
        Bundle bundle = MathUtils.bundleOf(new Pair[0]);
        Bundle savedState = this.restoredState;
        if (savedState != null) {
            bundle.putAll(savedState);
        }
        Iterator it = ((HandlesViewModel) this.handlesProvider.getValue()).handles.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            Bundle a = ((BundleProvider) ((ValueHolder2) entry.getValue()).value.provider).saveState();
            // An empty handle bundle is skipped, which leaves any earlier restored entry for that
            // key in place.
            if (!a.isEmpty()) {
                bundle.putBundle((String) entry.getKey(), a);
            }
        }
        // Clearing the flag lets the next restoreState merge the registry's bundle again.
        this.isRestored = false;
        return bundle;
    }

    public final void restoreState() {
        if (!this.isRestored) {
            Bundle bundle = this.registry.consumeRestoredState("androidx.lifecycle.internal.SavedStateHandlesProvider");
            Bundle bundle2 = MathUtils.bundleOf(new Pair[0]);
            Bundle savedState = this.restoredState;
            if (savedState != null) {
                bundle2.putAll(savedState);
            }
            if (bundle != null) {
                // Merged after the older restoredState, so the registry's entries win when keys
                // clash.
                bundle2.putAll(bundle);
            }
            this.restoredState = bundle2;
            this.isRestored = true;
            // Reading the lazy value forces the handles provider to be created during restore.
            HandlesViewModel value = (HandlesViewModel) this.handlesProvider.getValue();
        }
    }
}
