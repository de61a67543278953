package unnamed;

public final class ResetContinuation extends SuspendLambda implements Function2 {
    public final EditPanelFragment host;

    public ResetContinuation(EditPanelFragment editPanelFragment, Continuation2 continuation2) {
        super(2, continuation2);
        this.host = editPanelFragment;
    }

    @Override
    public final Continuation2 create(Continuation2 continuation2, Object obj) {
        return new ResetContinuation(this.host, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope2 scope = (CoroutineScope2) obj;
        ResetContinuation continuation = (ResetContinuation) create((Continuation2) obj2, scope);
        Unit unit = Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        EditPanelFragment fragment = this.host;
        fragment.resetState();
        fragment.refreshState();
        Navigator2.navigate(fragment.activity, EditPanelFragment.class);
        return Unit.INSTANCE;
    }
}
