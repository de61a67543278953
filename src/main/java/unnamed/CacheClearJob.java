/*
 * Coroutine body that dispatches the stored key through AnalyticsTracker's shared dispatcher, with
 * false and a fresh LazyValueProvider(0). create copies the key into a new instance bound to the
 * given continuation, and invoke runs that copy straight to completion.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;

public final class CacheClearJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String key;

    public CacheClearJob(final String key, final Continuation continuation) {
        // Arity 2 matches the two-argument invoke.
        super(2, continuation);
        this.key = key;
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        return new CacheClearJob(this.key, continuation);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final CacheClearJob cacheClearJob = (CacheClearJob) this.create(o, (Continuation) o2);
        Unit unit = Unit.INSTANCE;
        // invokeSuspend never suspends here, so its return value is dropped and Unit is returned.
        cacheClearJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        ResultUtils.throwOnFailure(o);
        final AnalyticsTracker instance = AnalyticsTracker.instance;
        instance.getClass();
        KeyDispatcher dispatcher = AnalyticsTracker.dispatcher;
        // With no dispatcher set, the job does nothing and still completes with Unit.
        if (dispatcher != null) {
            final LazyValueProvider lazyValueProvider = new LazyValueProvider(0);
            dispatcher.dispatch(this.key, false, lazyValueProvider);
        }
        return Unit.INSTANCE;
    }
}
