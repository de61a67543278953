/*
 * Runs the GalleryFragment's repeated work as a coroutine state machine. It passes the fragment,
 * the STARTED state and a fresh RepeatBlockSuspendLambda to CoreUtils.repeatOnLifecycle. It
 * resumes once that call completes, then finishes with Unit. label records whether the call has
 * already been made.
 */
package unnamed;
import androidx.lifecycle.Lifecycle;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;

public final class LifecycleCollectSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0 before the repeatOnLifecycle call and 1 after it; invokeSuspend rejects any other value.
     */
    public int label;
    public final GalleryFragment owner;

    public LifecycleCollectSuspendLambda(GalleryFragment galleryFragment, Continuation continuation) {
        super(2, continuation);
        this.owner = galleryFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each invocation gets a new instance, so label always starts at 0.
        return new LifecycleCollectSuspendLambda(this.owner, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i == 0) {
            ResultUtils.throwOnFailure(obj);
            Lifecycle.State lifecycleState = Lifecycle.State.STARTED;
            RepeatBlockSuspendLambda block = new RepeatBlockSuspendLambda(this.owner, null);
            // Set before the call so that a resume after suspension takes the else branch.
            this.label = 1;
            // If the callee returns the COROUTINE_SUSPENDED marker, passing it up suspends this
            // coroutine; otherwise the call finished at once and Unit is returned.
            if (CoreUtils.repeatOnLifecycle(this.owner, lifecycleState, block, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        } else {
            if (i != 1) {
                throw new IllegalStateException(Strings.decode("", ""));
            }
            // Rethrows a failure delivered to the resumed coroutine.
            ResultUtils.throwOnFailure(obj);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LifecycleCollectSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
