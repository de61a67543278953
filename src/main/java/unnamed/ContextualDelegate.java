/*
 * Wraps a continuation so it reports a chosen coroutine context while passing every resume
 * straight to the wrapped continuation.
 */
package unnamed;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.Continuation;

public final class ContextualDelegate implements Continuation, Chainable {
    public final Continuation delegate;
    public final CoroutineContext context;

    public ContextualDelegate(Continuation delegate, CoroutineContext context) {
        this.delegate = delegate;
        this.context = context;
    }

    /**
     * Exposes the wrapped continuation as the next link when it is itself Chainable, otherwise
     * null, so a walk along the chain stops here.
     */
    public Chainable next() {
        Continuation delegate = this.delegate;
        if (delegate instanceof Chainable) {
            return (Chainable)delegate;
        }
        return null;
    }

    @Override
    public void resumeWith(Object object) {
        this.delegate.resumeWith(object);
    }

    @Override
    public CoroutineContext getContext() {
        return this.context;
    }
}
