package unnamed;

public final class PrefetchCoroutine extends SuspendingLambda implements TwoArgFunction {
    public int label;

    public PrefetchCoroutine(int arity, Continuation2 continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation2 create(Continuation2 continuation, Object value) {
        return new PrefetchCoroutine(2, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        CoroutineScope2 coroutineScope = (CoroutineScope2) scope;
        return ((PrefetchCoroutine) this.create((Continuation2) continuation, coroutineScope)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultUtils.throwOnFailure(result);
                EventFlow events = ((NetworkMonitor) GlobalRegistry.lazyInstance.getValue()).eventFlow;
                ListenerDispatcher dispatcher = ListenerDispatcher.INSTANCE;
                this.label = 1;
                if (events.emit(dispatcher, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultUtils.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException(Strings.decode("", ""));
        }

        return UnitValue.INSTANCE;
    }
}
