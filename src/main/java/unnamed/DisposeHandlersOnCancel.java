/*
 * Error listener that disposes a fixed array of handles when any error is reported.
 */
package unnamed;
import kotlinx.coroutines.DisposableHandle;
import kotlin.jvm.internal.Intrinsics;

public final class DisposeHandlersOnCancel implements ErrorListener {
    public final DisposableHandle[] handles;

    public DisposeHandlersOnCancel(DisposableHandle[] handles) {
        this.handles = handles;
    }

    @Override
    public final void onError(Throwable exception) {
        disposeAll();
    }

    /**
     * Disposes in array order; a handle whose disposable was never set throws an
     * uninitialized-property exception, and the handles after it are not disposed.
     */
    public final void disposeAll() {
        for (DisposableHandle handle : this.handles) {
            Disposable disposable = handle.disposable;
            if (disposable != null) {
                disposable.dispose();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("handle");
                throw null;
            }
        }
    }

    @Override
    public final String toString() {
        return "DisposeHandlersOnCancel[" + this.handles + ']';
    }
}
