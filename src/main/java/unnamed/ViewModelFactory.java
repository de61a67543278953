/*
 * Builds a ViewModelProvider for an owner; the cast throws unless it is also a
 * ViewModelStoreOwner.
 */
package unnamed;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;

public abstract class ViewModelFactory {
    public static ViewModelProvider of(LifecycleOwner lifecycleOwner) {
        return new ViewModelProvider((ViewModelStoreOwner) lifecycleOwner);
    }
}
