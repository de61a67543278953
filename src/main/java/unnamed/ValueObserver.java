package unnamed;

public interface ValueObserver {
    void onSubscribe(Subscription d);

    void onNext(Object value);

    void onError(Throwable ex);

    void onComplete();
}
