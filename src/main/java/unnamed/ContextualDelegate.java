package unnamed;

public final class ContextualDelegate implements Continuation2, Chainable {
    public final Continuation2 delegate;
    public final CoroutineContext context;

    public ContextualDelegate(Continuation2 delegate, CoroutineContext context) {
        this.delegate = delegate;
        this.context = context;
    }

    public Chainable next() {
        Continuation2 delegate = this.delegate;
        if (delegate instanceof Chainable) {
            return (Chainable)delegate;
        }
        return null;
    }

    @Override
    public void resume(Object object) {
        this.delegate.resume(object);
    }

    @Override
    public CoroutineContext getContext() {
        return this.context;
    }
}
