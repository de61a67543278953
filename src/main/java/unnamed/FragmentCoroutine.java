package unnamed;

public final class FragmentCoroutine
extends SuspendLambda
implements Function2 {
    public final EffectSelectFragment fragment;

    public FragmentCoroutine(EffectSelectFragment effectSelectFragment, Continuation2 continuation2) {
        super(2, continuation2);
        this.fragment = effectSelectFragment;
    }

    @Override
    public final Continuation2 create(Continuation2 continuation2, Object value) {
        return new FragmentCoroutine(this.fragment, continuation2);
    }

    @Override
    public final Object resumeFragment(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(result);
        EffectSelectFragment fragment = this.fragment;
        if (fragment.isAdded()) {
            fragment.flushPendingTransition();
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        CoroutineScope2 coroutineScope = (CoroutineScope2)scope;
        FragmentCoroutine coroutine = (FragmentCoroutine)this.create((Continuation2)continuation, coroutineScope);
        Unit unit = Unit.INSTANCE;
        coroutine.resumeFragment(unit);
        return unit;
    }
}
