package unnamed;

public final class CoroutineRunner2 extends SuspendLambda implements Function2 {
    public final FaceliftFragment2 job;


    public CoroutineRunner2( FaceliftFragment2 job, Continuation2 completion) {
        super(2, completion);
        this.job = job;

    }

    @Override
    public final Continuation2 create(Continuation2 continuation2,  Object obj) {
        return new CoroutineRunner2( job, continuation2);
    }

    @Override
    public final Object invokeSuspend( Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        this.job.refreshResult();
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke( Object obj,  Object obj2) {
        CoroutineScope2 coroutineScope = (CoroutineScope2) obj;
        CoroutineRunner2 runner = (CoroutineRunner2) create((Continuation2) obj2, coroutineScope);
        Unit unit = Unit.INSTANCE;
        runner.invokeSuspend(unit);
        return unit;
    }
}
