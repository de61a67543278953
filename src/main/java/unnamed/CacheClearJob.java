package unnamed;

public final class CacheClearJob extends SuspendLambda implements Function2 {
    public final String key;

    public CacheClearJob(final String key, final Continuation continuation) {
        super(2, continuation);
        this.key = key;
    }

    @Override
    public final Continuation f(final Continuation continuation, final Object o) {
        return new CacheClearJob(this.key, continuation);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final CacheClearJob cacheClearJob = (CacheClearJob) this.f((Continuation) o2, o);
        Unit unit = Unit.INSTANCE;
        cacheClearJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        ResultUtils.throwOnFailure(o);
        final AnalyticsTracker instance = AnalyticsTracker.instance;
        instance.getClass();
        KeyDispatcher dispatcher = AnalyticsTracker.dispatcher;
        if (dispatcher != null) {
            final LazyValueProvider lazyValueProvider = new LazyValueProvider(0);
            dispatcher.dispatch(this.key, false, lazyValueProvider);
        }
        return Unit.INSTANCE;
    }
}
