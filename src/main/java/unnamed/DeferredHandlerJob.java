/*
 * A job that hands its state, cancellation, resumption and awaiting to one shared DeferredState
 * object. Cancelling the job cancels that state, and a normal Unit result completes it with null.
 * registerHandler puts a single ResultHandler into the state's handler slot with compare-and-set.
 * If the slot already holds the pending marker, the handler instead runs at once with the stored
 * result. Iteration, resume and await all read the same DeferredState, so the job and its handler
 * always see one result.
 */
package unnamed;
import kotlin.coroutines.CoroutineContext;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class DeferredHandlerJob extends BaseJob implements ContextHolder2, Completion {
    /**
     * Shared result holder; every override here reads or updates it rather than keeping state of
     * its own.
     */
    public final DeferredState handler;

    public DeferredHandlerJob(CoroutineContext coroutineContext, DeferredState handler) {
        super(coroutineContext, true);
        this.handler = handler;
    }

    @Override
    public final void onCancelled(CancellationException cancellationException) {
        this.handler.tryCancel(true, cancellationException);
        notifyCancelled(cancellationException);
    }

    @Override
    public final Object getState() {
        return this.handler.getState();
    }

    @Override
    public final void cancel(CancellationException cancellationException) {
        // Returning early on an already-cancelled job keeps a repeated cancel from cancelling the
        // handler and notifying a second time.
        if (isCancelled()) {
            return;
        }
        // A null cause is replaced by a JobCancellationException built from this job's own
        // cancellation message.
        if (cancellationException == null) {
            cancellationException = new JobCancellationException(getCancellationMessage(), null, this);
        }
        onCancelled(cancellationException);
    }

    @Override
    public final void onCompletionException(boolean z, Throwable th) {
        // The failure is reported to the context's exception handler only when the handler does
        // not take it as a cancellation and z is false.
        if (this.handler.tryCancel(false, th) || z) {
            return;
        }
        Logger8.handleCoroutineException(this.context, th);
    }

    @Override
    public final void onResultValue(Object obj) {
        // The result must be Unit, and any other type fails the cast; the handler is completed
        // with null either way.
        Unit unit = (Unit) obj;
        this.handler.completeWith(null);
    }

    @Override
    public final HandleIterator iterator() {
        DeferredState deferredState = this.handler;
        // getClass() serves only as a null check on the handler before it is used.
        deferredState.getClass();
        return new HandleIterator(deferredState);
    }

    public final void registerHandler(ResultHandler resultHandler) {
        DeferredState deferredState = this.handler;
        deferredState.getClass();
        AtomicReferenceFieldUpdater atomicReferenceFieldUpdater;
        // First try to claim an empty slot; after a failed swap, the loop repeats only if the slot
        // reads null again.
        do {
            atomicReferenceFieldUpdater = DeferredState.HANDLER_UPDATER;
            if (atomicReferenceFieldUpdater.compareAndSet(deferredState, null, resultHandler)) {
                return;
            }
        } while (atomicReferenceFieldUpdater.get(deferredState) == null);
        Object obj;
        // A pending slot is claimed once and the handler is then run with the result
        while (true) {
            obj = atomicReferenceFieldUpdater.get(deferredState);
            BlurHolder blurHolder = HandlerStates.PENDING;
            if (obj != blurHolder) {
                break;
            }
            BlurHolder blurHolder2 = HandlerStates.INVOKED;
            do {
                // Swapping PENDING for INVOKED before the call means only the thread that wins the
                // swap runs the handler; a loser re-reads the slot.
                if (atomicReferenceFieldUpdater.compareAndSet(deferredState, blurHolder, blurHolder2)) {
                    resultHandler.invoke(deferredState.getResult());
                    return;
                }
            } while (atomicReferenceFieldUpdater.get(deferredState) == blurHolder);
        }
        // Any other value means a handler is already there: INVOKED gets its own message, and
        // anything else is named in the error.
        if (obj == HandlerStates.INVOKED) {
            throw new IllegalStateException("Another handler was already registered and successfully invoked");
        }
        throw new IllegalStateException(("Another handler is already registered: " + obj).toString());
    }

    @Override
    public final Object tryResume(Continuation continuation2, Object obj) {
        return this.handler.tryResume(continuation2, obj);
    }

    @Override
    public final Object tryResumeValue(Object obj) {
        return this.handler.tryResumeValue(obj);
    }

    @Override
    public final Object awaitInternal(ContinuationImpl continuation3) {
        DeferredState deferredState = this.handler;
        deferredState.getClass();
        // The value from awaitSuspend is returned as is to the caller's continuation machinery.
        Object awaitSuspend = DeferredState.awaitSuspend(deferredState, continuation3);
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        return awaitSuspend;
    }
}
