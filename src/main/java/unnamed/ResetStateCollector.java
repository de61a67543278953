package unnamed;

public final class ResetStateCollector extends SuspendLambda implements Function2 {
    public final AdjustFilterFragment this$0;

    public ResetStateCollector(AdjustFilterFragment f, Continuation continuation) {
        super(2, continuation);
        this.this$0 = f;
    }

    @Override
    public final Continuation create(Continuation continuation, Object value) {
        return new ResetStateCollector(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ResetStateCollector collector = (ResetStateCollector) create((Continuation) obj2, (CoroutineScope) obj);
        Unit unit = Unit.INSTANCE;
        collector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object l = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);

        AdjustFilterFragment ff = this.this$0;
        ff.release();
        Navigator2.removeFragment(ff.hostActivity, AdjustFilterFragment.class);
        return Unit.INSTANCE;
    }

}
