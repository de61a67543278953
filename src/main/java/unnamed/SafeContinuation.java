/*
 * A continuation wrapper whose resume uses an atomically updated integer state to decide whether a
 * result arrived before suspension or must be forwarded to the delegate. resumeWith takes the same
 * path.
 */
package unnamed;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.Continuation;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class SafeContinuation extends CoroutineElement {

    private volatile int _decision$volatile;
    public static final AtomicIntegerFieldUpdater STATE_UPDATER = AtomicIntegerFieldUpdater.newUpdater(SafeContinuation.class, "_decision$volatile");

    public SafeContinuation(Continuation delegate, CoroutineContext context) {
        super(delegate, context);
    }

    @Override
    public final void resumeWith(Object obj) {
        resume(obj);
    }

    @Override
    public final void resume(Object obj) {
        // 0 = undecided, 1 = suspended, 2 = resumed
        while (true) {
            int currentState = STATE_UPDATER.get(this);
            switch (currentState) {
                case 0:
                    // Resuming before suspension only marks the state resumed and returns without
                    // delivering obj. A failed compare-and-set means the state changed, so the
                    // loop reads it again.
                    if (STATE_UPDATER.compareAndSet(this, 0, 2)) {
                        return;
                    }
                    continue;
                case 1:
                    // In the suspended state, the result is passed to the wrapped delegate through
                    // resumeCancellable.
                    AlarmScheduler.resumeCancellable(LifecycleScopes.wrapContinuation(this.delegate), MathUtils.toResult(obj));
                    return;
                default:
                    throw new IllegalStateException("Already resumed");
            }
        }
    }
}
