/*
 * Coroutine element whose error handler reports RetryException as handled and passes any other
 * error to cancelWithCause.
 */
package unnamed;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.Continuation;

public final class RetryOnErrorSubscriber
        extends CoroutineElement {
    public boolean handleError(Throwable error) {
        if (error instanceof RetryException) {
            return true;
        }
        return cancelWithCause(error);
    }

    public RetryOnErrorSubscriber(Continuation subscriber, CoroutineContext key) {
        super(subscriber, key);
    }
}
