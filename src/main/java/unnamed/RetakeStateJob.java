package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Started with the retake screen's view: while the face model is not ready the style list stays hidden
 * (onViewCreated shows it only when FaceDetectionHelper is ready); this waits for the model and then shows it.
 */
public final class RetakeStateJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public int state;
    public final RetakeFragment fragment;

    public RetakeStateJob(RetakeFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new RetakeStateJob(this.fragment, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        while (!FaceDetectionHelper.isReady()) {
            if (this.fragment.getView() == null) {
                return Unit.INSTANCE;
            }
            this.state = 1;
            if (DelayHelper.delay(200L, this) == suspended) {
                return suspended;
            }
        }
        if (this.fragment.getView() != null) {
            ViewUtils.setVisible(this.fragment.getBinding().recyclerView, true);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((RetakeStateJob) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
