/*
 * Registers a saved-state provider under a fixed key, once per lifecycle. attachTo sets the
 * attached flag, adds this object as an observer through ItemAction.onAttach, and registers the
 * provider's savedStateProvider with the StateRegistry. ON_DESTROY clears the flag and detaches,
 * so attachTo may run again later.
 */
package unnamed;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import kotlin.jvm.internal.Intrinsics;

public final class SavedStateAttacher
implements StateChangeObserver,
AutoCloseable {
    /**
     * Guards attachTo against a second attach; it is cleared only by ON_DESTROY.
     */
    public boolean attached;
    public final String key;
    public final ValueHolder2 provider;

    public SavedStateAttacher(String string2, ValueHolder2 valueHolder2) {
        this.key = string2;
        this.provider = valueHolder2;
    }

    @Override
    public void close() {
    }

    @Override
    public void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        // Every event except ON_DESTROY is ignored.
        if (event == Lifecycle.Event.ON_DESTROY) {
            this.attached = false;
            owner.getLifecycle().onDetach(this);
        }
    }

    public final void attachTo(StateRegistry registry, ItemAction lifecycle) {
        Intrinsics.checkNotNullParameter(registry, "registry");
        Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
        // A second call before ON_DESTROY throws IllegalStateException, and it does so before
        // registering anything.
        if (!this.attached) {
            this.attached = true;
            lifecycle.onAttach(this);
            StateProvider stateProvider = (StateProvider) this.provider.value.savedStateProvider;
            registry.registerProvider(this.key, stateProvider);
            return;
        }
        throw new IllegalStateException("Already attached to lifecycleOwner");
    }
}
