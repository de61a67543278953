package unnamed;

public final class ResourceReleaseContinuation extends SuspendLambda implements Function2 {
    public final ObjectRef $resourceHolder;

    public ResourceReleaseContinuation(ObjectRef objectRef, Continuation2 continuation2) {
        super(2, continuation2);
        this.$resourceHolder = objectRef;
    }

    @Override // unnamed.SuspendLambda
    public final Continuation2 create(Continuation2 continuation2, Object obj) {
        return new ResourceReleaseContinuation(this.$resourceHolder, continuation2);
    }

    @Override // unnamed.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        DownloadState downloadState = (DownloadState) this.$resourceHolder.element;
        if (downloadState != null) {
            downloadState.release();
            return Unit.INSTANCE;
        }
        return null;
    }

    @Override // unnamed.Function2
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope2 scope = (CoroutineScope2) obj;
        return ((ResourceReleaseContinuation) create((Continuation2) obj2, scope)).invokeSuspend(Unit.INSTANCE);
    }
}
