/*
 * Receives a stream's events: its Disposable on subscription, each value, and an error or a
 * completion signal.
 */
package unnamed;

import io.reactivex.rxjava3.disposables.Disposable;

public interface ValueObserver {
    void onSubscribe(Disposable d);

    void onNext(Object value);

    void onError(Throwable ex);

    void onComplete();
}
