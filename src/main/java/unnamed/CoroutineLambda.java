package unnamed;

public final class CoroutineLambda extends ContinuationBase implements TwoArgFunction {
    public CoroutineLambda(int arity, Continuation2 completion) {
        super(arity, completion);
    }

    @Override
    public final Continuation2 create(Continuation2 completion, Object value) {
        return new CoroutineLambda(2, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
        ActivityHelper.throwOnFailure(result);
        StartupTasks.run();
        return UnitValue.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        Resolver resolver = (Resolver) scope;
        CoroutineLambda lambda = (CoroutineLambda) this.create((Continuation2) completion, resolver);
        UnitValue unit = UnitValue.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }
}
