package unnamed;

public final class RetryOnErrorSubscriber
        extends CoroutineElement {
    public boolean handleError(Throwable error) {
        if (error instanceof RetryException) {
            return true;
        }
        return cancelWithCause(error);
    }

    public RetryOnErrorSubscriber(Continuation2 subscriber, CoroutineContext key) {
        super(subscriber, key);
    }
}
