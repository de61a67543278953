package unnamed;

public final class LifecycleCollectSuspendLambda extends SuspendLambda implements Function2 {
    public int label;
    public final GalleryFragment owner;

    public LifecycleCollectSuspendLambda(GalleryFragment galleryFragment, Continuation2 continuation) {
        super(2, continuation);
        this.owner = galleryFragment;
    }

    @Override
    public final Continuation2 create(Continuation2 continuation, Object obj) {
        return new LifecycleCollectSuspendLambda(this.owner, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i == 0) {
            ResultUtils.throwOnFailure(obj);
            LifecycleState lifecycleState = LifecycleState.STARTED;
            RepeatBlockSuspendLambda block = new RepeatBlockSuspendLambda(this.owner, null);
            this.label = 1;
            if (CoreUtils.repeatOnLifecycle(this.owner, lifecycleState, block, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        } else {
            if (i != 1) {
                throw new IllegalStateException(Strings.decode("", ""));
            }
            ResultUtils.throwOnFailure(obj);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LifecycleCollectSuspendLambda) create((Continuation2) obj2, (CoroutineScope2) obj)).invokeSuspend(Unit.INSTANCE);
    }
}
