package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Hands the face attribute found off the main thread (BitmapProcessJob: BitmapUtils2.detectFaceAttributes, 0 or 1,
 * -1 when the model is missing) to the impression page on the main thread.
 */
public final class ProcessResultJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ImpressionFragment fragment;
    public final int result;

    public ProcessResultJob(ImpressionFragment fragment, int result, Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
        this.result = result;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ProcessResultJob(fragment, result, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ProcessResultJob) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        ResultUtils.throwOnFailure(value);
        if (fragment.isAdded()) {
            fragment.onFaceAttributeDetected(result);
        }
        return Unit.INSTANCE;
    }
}
