package unnamed;

public final class ResumeBlock extends SuspendLambda implements Function2 {
    public final DownloadState scope;
    public int label;

    public ResumeBlock(DownloadState scope, Continuation2 completion) {
        super(2, completion);
        this.scope = scope;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultUtils.throwOnFailure(result);
                PhotoDownloadWorker downloadWorker = PhotoDownloadWorker.INSTANCE;

                this.label = 1;
                Object outcome = StringDecoder.switchContext(CoroutineDispatchers.io,
                        new ProcessPhotoBlock(downloadWorker, this.scope, null), this);
                if (outcome == coroutineSingletons) {
                    return coroutineSingletons;
                }
                break;
            case 1:
                ResultUtils.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException(StringDecoder.decode("", ""));
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation2 create(Continuation2 completion, Object value) {
        return new ResumeBlock(this.scope, completion);
    }

    @Override
    public final Object invoke(Object scopeObj, Object completion) {
        CoroutineScope2 coroutineScope = (CoroutineScope2) scopeObj;
        return ((ResumeBlock) this.create((Continuation2) completion, coroutineScope)).invokeSuspend(Unit.INSTANCE);
    }
}
