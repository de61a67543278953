package unnamed;

public final class ViewCreatedCoroutine extends SuspendLambda implements Function2 {
    public int label;
    public final PhotoToolbarFragment view;

    public ViewCreatedCoroutine(PhotoToolbarFragment photoToolbarFragment, Continuation2 continuation) {
        super(2, continuation);
        this.view = photoToolbarFragment;
    }

    @Override
    public final Continuation2 create(Continuation2 continuation, Object obj) {
        return new ViewCreatedCoroutine(this.view, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspendMarker = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            default:
                throw new IllegalStateException(Strings.decode("", ""));
            case 0:
                ResultUtils.throwOnFailure(obj);
                PhotoToolbarFragment fragment = this.view;
                LifecycleState state = LifecycleState.STARTED;
                FlowCollectLambda lambda = new FlowCollectLambda(fragment, null);
                this.label = 1;
                Object result = kw0.G(fragment, state, lambda, this);
                if (result == suspendMarker) {
                    return suspendMarker;
                }
                break;
            case 1:
                ResultUtils.throwOnFailure(obj);
                break;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        CoroutineScope2 scope = (CoroutineScope2) o;
        return ((ViewCreatedCoroutine) create((Continuation2) o2, scope)).invokeSuspend(Unit.INSTANCE);
    }

}
