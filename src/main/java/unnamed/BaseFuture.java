package unnamed;

import androidx.concurrent.futures.AbstractResolvableFuture;

/**
 * The future a FutureCompleter (androidx CallbackToFutureAdapter.Completer copy) resolves: androidx
 * AbstractResolvableFuture with set/setException open to the completer.
 */
public class BaseFuture<V> extends AbstractResolvableFuture<V> {
    @Override
    public boolean set(V value) {
        return super.set(value);
    }

    @Override
    public boolean setException(Throwable throwable) {
        return super.setException(throwable);
    }
}
