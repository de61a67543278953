/*
 * Runs as a coroutine body that computes face attributes for a bitmap and its points on the
 * dispatcher it is started on. It then switches to the main dispatcher to hand the integer result
 * to a ProcessResultJob for the same fragment. The state field follows the suspend-lambda
 * protocol: 0 on first entry, 1 when resumed after withContext finishes. create builds a fresh
 * copy with the same captured fragment, bitmap and points for each new continuation.
 */
package unnamed;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;

import android.content.Context;
import android.graphics.Bitmap;

public final class BitmapProcessJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0 means not started, and 1 means waiting for or resumed after the main-thread step.
     */
    public int state;
    public final ImpressionFragment fragment;
    public final Bitmap bitmap;
    public final float[] points;

    public BitmapProcessJob(ImpressionFragment fragment, Bitmap bitmap, float[] fArr, Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
        this.bitmap = bitmap;
        this.points = fArr;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new BitmapProcessJob(fragment, bitmap, points, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((BitmapProcessJob) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.state;
        if (i == 0) {
            ResultKt.throwOnFailure(obj);
            ImpressionFragment impressionFragment = this.fragment;
            // requireContext throws IllegalStateException when the fragment is not attached, which
            // ends the job before detection runs.
            Context requireContext = impressionFragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
            Bitmap bitmap = this.bitmap;
            float[] fArr = this.points;
            int result = BitmapUtils2.detectFaceAttributes(requireContext, bitmap, fArr);
            Dispatchers dispatcher = Dispatchers.INSTANCE;
            MainCoroutineDispatcher coroutineContext = Dispatchers.getMain();
            ProcessResultJob processResultJob = new ProcessResultJob(impressionFragment, result, null);
            // Set before the call that may suspend, so that resumption enters the branch for state
            // 1 rather than repeating detection.
            this.state = 1;
            // Hands the result over to the target dispatcher.
            if (BuildersKt.withContext(coroutineContext, processResultJob, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        } else if (i != 1) {
            // Any state other than 0 or 1 is an invalid resumption.
            throw new IllegalStateException(Strings.j("", ""));
        } else {
            // On resumption, a failure from the main-thread step is rethrown here; otherwise the
            // job completes with Unit.
            ResultKt.throwOnFailure(obj);
        }
        return Unit.INSTANCE;
    }
}
