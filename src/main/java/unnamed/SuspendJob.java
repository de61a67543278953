/*
 * A JobHolder whose runSuspend only awaits through the given continuation; the canMove flag is
 * passed straight to the parent constructor.
 */
package unnamed;
import kotlin.coroutines.Continuation;

public final class SuspendJob extends JobHolder implements ExtendedListener {
    @Override
    public final Object runSuspend(Continuation continuation) {
        return await(continuation);
    }

    public SuspendJob(boolean canMove) {
        super(canMove);
    }
}
