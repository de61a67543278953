package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;

/**
 * The time limit of AdManager.showAd's interstitial load: when the ad has neither loaded nor failed by then, the
 * screen goes on without it ({@code state} marks that one of the two has happened).
 */
public final class AdLoadTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    /** How long the screen waits for the interstitial. */
    public static final long TIMEOUT_MS = 5000L;

    public int label;
    public final Ref.BooleanRef state;
    public final Function0 onComplete;

    public AdLoadTask(Ref.BooleanRef state, Function0 onComplete, Continuation continuation) {
        super(2, continuation);
        this.state = state;
        this.onComplete = onComplete;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new AdLoadTask(state, onComplete, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        if (label == 0) {
            ResultKt.throwOnFailure(result);
            label = 1;
            if (DelayKt.delay(TIMEOUT_MS, this) == suspended) {
                return suspended;
            }
        } else if (label == 1) {
            ResultKt.throwOnFailure(result);
        } else {
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        if (!state.element) {
            state.element = true;
            StitchFlow.callbacks.listener = null;
            onComplete.invoke();
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(CoroutineScope obj, Continuation<? super Unit> obj2) {
        return ((AdLoadTask) create(obj, obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
