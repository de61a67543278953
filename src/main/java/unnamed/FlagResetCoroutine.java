/*
 * Suspend lambda that flags its target as animating and then suspends on a timed lock coroutine
 * over the same target. Kotlin's coroutine machinery calls create and invoke, and invokeSuspend is
 * resumed as a small state machine keyed by label.
 */
package unnamed;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;

public final class FlagResetCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final TranslateDeferringInsetsAnimationCallback target;

    public FlagResetCoroutine(TranslateDeferringInsetsAnimationCallback onApplyWindowInsetsListener, Continuation continuation) {
        super(2, continuation);
        this.target = onApplyWindowInsetsListener;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Builds a fresh instance bound to the same target, so each launch has its own label
        // state.
        return new FlagResetCoroutine(this.target, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FlagResetCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    // Marks the target as animating, then runs the lock coroutine with a 5 second timeout.
    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i == 0) {
            ResultUtils.throwOnFailure(obj);
            // The label is set before suspending, so a resume after the timeout call enters the
            // else branch and only checks the result.
            this.label = 1;
            this.target.animating = true;
            if (DescriptorFactory.withTimeout(5000L, new OtherPanelLockCoroutine(this.target, null), this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        } else {
            // Only labels 0 and 1 exist, so any other value means a resume in an impossible state.
            if (i != 1) {
                throw new IllegalStateException(Strings.decode("", ""));
            }
            ResultUtils.throwOnFailure(obj);
        }
        return Unit.INSTANCE;
    }
}
