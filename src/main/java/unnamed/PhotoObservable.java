package unnamed;

import java.util.concurrent.Callable;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;

/**
 * An Observable that runs its callable for each subscriber and emits the one value it returns (RxJava's
 * fromCallable; the pages pass their background jobs as PhotoCallable/ContextBitmapTask kinds).
 */
public final class PhotoObservable<T> extends Observable<T> {
    public final Callable<? extends T> callable;

    public PhotoObservable(Callable<? extends T> callable) {
        this.callable = callable;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        Observable.<T>fromCallable(callable).subscribe(observer);
    }
}
