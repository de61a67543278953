package unnamed;

public final class SuspendSaveBlock extends SuspendLambda implements Function2 {
    public final SaveCoordinator owner;
    public int label;

    public SuspendSaveBlock(SaveCoordinator owner, Continuation2 completion) {
        super(2, completion);
        this.owner = owner;
    }

    @Override
    public final Continuation2 create(Continuation2 completion, Object value) {
        return new SuspendSaveBlock(this.owner, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((SuspendSaveBlock) create((Continuation2) p2, (CoroutineScope2) p1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultUtils.throwOnFailure(result);
                if (this.owner.running) {
                    this.label = 1;
                    if (SaveCoordinator.cleanupEdits(this.owner, this) == coroutineSuspended) {
                        return coroutineSuspended;
                    }
                } else {
                    this.label = 2;
                    if (SaveCoordinator.cleanupBitmapEdits(this.owner, this) == coroutineSuspended) {
                        return coroutineSuspended;
                    }
                }
                break;
            case 1:
            case 2:
                ResultUtils.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException(Strings.decode("", ""));
        }
        return Unit.INSTANCE;
    }
}
