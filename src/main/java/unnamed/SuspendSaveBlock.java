/*
 * Suspending block that ends a save by running one of two cleanup steps on its SaveCoordinator,
 * chosen by the coordinator's running flag. invokeSuspend is a state machine: label 0 makes the
 * call and records which one in label, and a resume after suspension lands on label 1 or 2, where
 * the result is only checked.
 */
package unnamed;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;

public final class SuspendSaveBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SaveCoordinator owner;
    public int label;

    public SuspendSaveBlock(SaveCoordinator owner, Continuation completion) {
        super(2, completion);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Each start gets a fresh instance bound to the same owner, so label restarts at 0.
        return new SuspendSaveBlock(this.owner, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Runs the new block straight away with Unit as its first result.
        return ((SuspendSaveBlock) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultUtils.throwOnFailure(result);
                if (this.owner.running) {
                    this.label = 1;
                    // Returning the suspended marker hands control back; the coroutine machinery
                    // later resumes this block with the step's result.
                    if (SaveCoordinator.cleanupEdits(this.owner, this) == coroutineSuspended) {
                        return coroutineSuspended;
                    }
                } else {
                    this.label = 2;
                    if (SaveCoordinator.cleanupBitmapEdits(this.owner, this) == coroutineSuspended) {
                        return coroutineSuspended;
                    }
                }
                break;
            case 1:
            case 2:
                ResultUtils.throwOnFailure(result);
                break;
            default:
                // Any other label is not a valid state to resume from.
                throw new IllegalStateException(Strings.decode("", ""));
        }
        return Unit.INSTANCE;
    }
}
