/*
 * Coroutine body that runs a DispatchWaitCoroutine block for the fragment's view lifecycle through
 * RuntimeChecks.repeatOnLifecycle, with CREATED as the target state. If that call suspends, this
 * coroutine returns the suspended marker. When resumed with label 1 it only rethrows any failure
 * and then finishes with Unit.
 */
package unnamed;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;

public final class LifecycleCollectCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FaceEditFragment2 fragment;
    public int label;

    public LifecycleCollectCoroutine(FaceEditFragment2 faceEditFragment2, Continuation continuation) {
        super(2, continuation);
        this.fragment = faceEditFragment2;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new LifecycleCollectCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((LifecycleCollectCoroutine) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        Unit unit = Unit.INSTANCE;
        if (i != 0) {
            if (i == 1) {
                ResultUtils.throwOnFailure(obj);
            } else {
                // Any label other than 0 or 1 means the coroutine was resumed in an impossible
                // state.
                throw new IllegalStateException(Texts.concat("", ""));
            }
        } else {
            ResultUtils.throwOnFailure(obj);
            FaceEditFragment2 faceEditFragment2 = this.fragment;
            // Fragment.getViewLifecycleOwner throws when the fragment has no view, so this body
            // must start only after the view exists.
            LifecycleOwner viewLifecycleOwner = faceEditFragment2.getViewLifecycleOwner();
            RuntimeChecks.checkNotNullExpressionValue(viewLifecycleOwner, "getViewLifecycleOwner(...)");
            Lifecycle.State lifecycleState = Lifecycle.State.CREATED;
            DispatchWaitCoroutine block = new DispatchWaitCoroutine(faceEditFragment2, null);
            // The label is set before the call, so resuming after a suspension takes the label 1
            // path instead of starting the block again.
            this.label = 1;
            if (RuntimeChecks.repeatOnLifecycle(viewLifecycleOwner, lifecycleState, block, this) == coroutineState) {
                return coroutineState;
            }
        }
        return unit;
    }
}
