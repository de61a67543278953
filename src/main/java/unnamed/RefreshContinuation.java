package unnamed;

public final class RefreshContinuation extends SuspendLambda implements Function2 {
    public final FontListFragment owner;

    public RefreshContinuation(FontListFragment fontListFragment, Continuation2 continuation2) {
        super(2, continuation2);
        this.owner = fontListFragment;
    }

    @Override
    public final Continuation2 create(Continuation2 continuation2, Object obj) {
        return new RefreshContinuation(this.owner, continuation2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        ConfigMarker[] configMarkerArr = FontListFragment.PROPERTIES;
        return CommonUtils.wrap(this.owner.getFontGroups());
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RefreshContinuation) create((Continuation2)obj2,(CoroutineScope2)obj)).invokeSuspend(Unit.INSTANCE);
    }
}
