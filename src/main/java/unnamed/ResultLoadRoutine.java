package unnamed;

public final class ResultLoadRoutine extends SuspendLambda implements Function2 {
    public final FontListFragment this$0;

    public ResultLoadRoutine(FontListFragment fontListFragment, Continuation2 continuation) {
        super(2, continuation);
        this.this$0 = fontListFragment;
    }

    @Override
    public final Continuation2 f(Continuation2 continuation, Object value) {
        return new ResultLoadRoutine(this.this$0, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(result);
        FontListFragment fontListFragment = this.this$0;
        ConfigMarker[] properties = FontListFragment.PROPERTIES;
        return CommonUtils.toResult(fontListFragment.getFontGroups());
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        CoroutineScope2 coroutineScope = (CoroutineScope2) scope;
        return ((ResultLoadRoutine) f((Continuation2) continuation, coroutineScope)).invokeSuspend(Unit.INSTANCE);
    }
}
