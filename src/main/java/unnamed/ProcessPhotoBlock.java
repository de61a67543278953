package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * The face-refine job run on the io dispatcher (ResumeBlock): the worker uploads the photo when this face has no
 * session yet (PhotoDownloadWorker.uploadImage, which goes on to the analysis), else sends it for the chosen style
 * at once (requestAnalysis) and waits for its result, which it reports as progress events.
 */
public final class ProcessPhotoBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PhotoDownloadWorker worker;
    public final DownloadState state;
    public int label;

    public ProcessPhotoBlock(PhotoDownloadWorker worker, DownloadState state, Continuation completion) {
        super(2, completion);
        this.worker = worker;
        this.state = state;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ProcessPhotoBlock(worker, state, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ProcessPhotoBlock) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (label) {
            case 0: {
                ResultUtils.throwOnFailure(result);
                label = 1;
                // A new job: a cancel of an earlier one (its dialog, ViewStateHolder kind 13) no longer holds.
                worker.cancelled = false;
                ValueHolder record = state.holder;
                if (record != null && record.value != null) {
                    return worker.requestAnalysis(state, this);
                }
                // Not uploaded yet: the upload records the face's session, then asks for the analysis.
                worker.running.set(true);
                return worker.uploadImage(com.google.firebase.storage.FirebaseStorage.getInstance((String) ApiConfig.requestParams.bucket), state, this);
            }
            case 1:
                ResultUtils.throwOnFailure(result);
                return result;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
