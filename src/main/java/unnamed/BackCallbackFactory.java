/*
 * Creates a new BackCallbackDispatcher, bound to this factory, for each back callback spec.
 */
package unnamed;

import android.window.OnBackInvokedCallback;

public final class BackCallbackFactory extends BackCallbackBase {
    @Override
    public final OnBackInvokedCallback createCallback(BackCallbackSpec spec) {
        return new BackCallbackDispatcher(this, spec);
    }
}
