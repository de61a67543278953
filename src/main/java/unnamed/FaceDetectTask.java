/*
 * Runs as a coroutine state machine. It computes a mask from the source bitmap on the IO
 * dispatcher and, when one comes back, hands it to the fragment on the main dispatcher. The state
 * field records which withContext call is pending, and invokeSuspend resumes at that step with the
 * call's result.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import android.graphics.Bitmap;

import java.util.ArrayList;

/**
 * Started by the facelift page once its faces are known (FaceDetectLambda kind 4): the photo's person mask (MattingJob,
 * on IO) goes to the page's GL filter as its occlusion mask (EffectMaskCoroutine, on the main thread).
 */
public final class FaceDetectTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ArrayList faces;
    public final FaceliftFragment fragment;
    public final Bitmap source;
    /**
     * 0 means not started, 1 means waiting for the mask and 2 means waiting for the main-thread
     * step.
     */
    public int state;

    public FaceDetectTask(ArrayList faces, FaceliftFragment fragment, Bitmap source, Continuation continuation) {
        super(2, continuation);
        this.faces = faces;
        this.fragment = fragment;
        this.source = source;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each launch gets a fresh copy in state 0 that carries the same fragment and bitmap.
        return new FaceDetectTask(this.faces, this.fragment, this.source, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // A call builds the copy and runs it with Unit as the first result.
        return ((FaceDetectTask) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.state) {
            case 0:
                // The resume value may carry a failure; throwOnFailure rethrows it here before any
                // work is done.
                ResultUtils.throwOnFailure(result);
                // The state is set before the call, so a suspended run resumes in case 1 with the
                // mask as its result.
                this.state = 1;
                result = BuildersKt.withContext(Dispatchers.getIO(), new MattingJob(this.source, this.fragment.appContext, null), this);
                if (result == suspended) {
                    return suspended;
                }
            // When withContext returns without suspending, case 0 falls through to here; either
            // way result holds the mask.
            case 1:
                ResultUtils.throwOnFailure(result);
                Bitmap mask = (Bitmap) result;
                // A null mask ends the task without touching the fragment.
                if (mask == null) {
                    return Unit.INSTANCE;
                }
                // This is set before the second call, so resuming after a suspension lands in case
                // 2.
                this.state = 2;
                if (BuildersKt.withContext(Dispatchers.getMain(), new EffectMaskCoroutine(this.fragment, mask, null), this) == suspended) {
                    return suspended;
                }
                return Unit.INSTANCE;
            // Reached after the main-thread step resumes; only a failure is left to rethrow.
            case 2:
                ResultUtils.throwOnFailure(result);
                return Unit.INSTANCE;
            default:
                // Any other state means the task was resumed after it had already finished.
                throw new IllegalStateException(Strings.decode("", ""));
        }
    }
}
