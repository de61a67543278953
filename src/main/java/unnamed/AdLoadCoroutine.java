/*
 * Makes the language guide's close button usable three seconds after the native ad appears: invoke
 * builds a fresh copy bound to the same fragment and runs invokeSuspend, which suspends in delay
 * and, when resumed with label 1, clears the button's tint and enables it.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;

/** Once the native ad is shown on the language guide, its close button becomes usable after a short wait. */
public final class AdLoadCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    /** How long the ad stays before it can be closed. */
    public static final long CLOSE_DELAY_MS = 3000L;

    public int label;
    public final VeilLoadingFragment fragment;

    public AdLoadCoroutine(VeilLoadingFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new AdLoadCoroutine(fragment, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // label records where to resume: 0 on the first run, 1 after the delay; any other value
        // means the coroutine was resumed without being started.
        if (label == 0) {
            ResultKt.throwOnFailure(result);
            // label is set before delay so that a suspended run resumes at the enabling step
            // instead of waiting again.
            label = 1;
            if (DelayKt.delay(CLOSE_DELAY_MS, this) == suspended) {
                return suspended;
            }
        } else if (label == 1) {
            ResultKt.throwOnFailure(result);
        } else {
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // The update is skipped when, after the wait, the fragment is no longer added or holds no
        // binding.
        if (fragment.isAdded() && fragment.binding != null) {
            fragment.binding.closeButton.clearColorFilter();
            fragment.binding.closeButton.setEnabled(true);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(CoroutineScope obj, Continuation<? super Unit> obj2) {
        return ((AdLoadCoroutine) create(obj, obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
