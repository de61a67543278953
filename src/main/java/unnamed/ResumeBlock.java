/*
 * Coroutine body that runs ProcessPhotoBlock for PhotoDownloadWorker and the given DownloadState,
 * passing the IO dispatcher to StringDecoder.switchContext, then completes with Unit.
 */
package unnamed;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;

public final class ResumeBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DownloadState scope;
    public int label;

    public ResumeBlock(DownloadState scope, Continuation completion) {
        super(2, completion);
        this.scope = scope;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // label records the resume point: 0 is the first entry, 1 is the return after the IO step,
        // and any other value is an invalid resume.
        switch (this.label) {
            case 0:
                ResultUtils.throwOnFailure(result);
                PhotoDownloadWorker downloadWorker = PhotoDownloadWorker.INSTANCE;

                // label is set before the call so that if the call suspends, the next
                // invokeSuspend enters case 1 with the outcome.
                this.label = 1;
                Object outcome = StringDecoder.switchContext(kotlinx.coroutines.Dispatchers.getIO(),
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
    public final Continuation create(Object value, Continuation completion) {
        return new ResumeBlock(this.scope, completion);
    }

    @Override
    public final Object invoke(Object scopeObj, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) scopeObj;
        // Each invocation runs a fresh copy with the same scope, so label starts at 0.
        return ((ResumeBlock) this.create(coroutineScope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
