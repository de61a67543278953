package unnamed;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function1;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

/**
 * A fragment's view binding, made on first use by {@code viewBinder} from the fragment's view and kept
 * while that view lives. When the view is destroyed, {@code onViewDestroyed} (if any) gets the binding
 * and the binding is dropped (after the fragment's own onDestroyView has run), so the next view gets a
 * new one.
 */
public final class LazyBinding<T extends ViewBinding> implements ReadOnlyProperty<Object, T> {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Function1 viewBinder;
    private final Function1 onViewDestroyed;
    private T binding;

    public LazyBinding(Function1 viewBinder, Function1 onViewDestroyed) {
        this.viewBinder = viewBinder;
        this.onViewDestroyed = onViewDestroyed;
    }

    @Override
    public T getValue(Object thisRef, @NonNull KProperty<?> property) {
        return bind(thisRef);
    }

    /** The same, for callers that hold the property as another type. */
    public T getValue(Object thisRef, Object property) {
        return bind(thisRef);
    }

    public T get(Object thisRef, Object property) {
        return bind(thisRef);
    }

    @SuppressWarnings("unchecked")
    private T bind(Object thisRef) {
        T current = binding;
        if (current != null) {
            return current;
        }
        Fragment fragment = (Fragment) thisRef;
        // Throws while the fragment has no view: a binding only exists between onCreateView and onDestroyView.
        Lifecycle lifecycle = fragment.getViewLifecycleOwner().getLifecycle();
        T created = (T) viewBinder.invoke(fragment);
        if (lifecycle.getCurrentState() != Lifecycle.State.DESTROYED) {
            binding = created;
            lifecycle.addObserver(new DefaultLifecycleObserver() {
                @Override
                public void onDestroy(@NonNull LifecycleOwner owner) {
                    owner.getLifecycle().removeObserver(this);
                    MAIN.post(LazyBinding.this::clear);
                }
            });
        }
        return created;
    }

    @SuppressWarnings("unchecked")
    private void clear() {
        T old = binding;
        binding = null;
        if (old != null && onViewDestroyed != null) {
            onViewDestroyed.invoke(old);
        }
    }
}
