/*
 * Provides two shared placeholder continuations whose behavior is picked by an integer kind.
 * COMPLETED (kind 0) throws IllegalStateException from both getContext and resumeWith, and
 * toString returns the same completion message. RESUMED (kind 1) reports the empty coroutine
 * context, drops any result it is given, and uses Object's default string.
 */
package unnamed;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.Continuation;

public final class EmptyContinuation implements Continuation {
    public static final EmptyContinuation COMPLETED;
    public static final EmptyContinuation RESUMED;
    // Kind 0 rejects every use; any other kind ignores results
    public final int kind;

    static {
        COMPLETED = new EmptyContinuation(0);
        RESUMED = new EmptyContinuation(1);
    }

    public EmptyContinuation(int kind) {
        this.kind = kind;
    }

    private final void discard(Object result2) {
    }

    @Override
    public final CoroutineContext getContext() {
        // Every kind other than 0, not just 1, takes the default branch and gets the empty
        // context.
        switch (this.kind) {
            case 0:
                throw new IllegalStateException("This continuation is already complete");
            default:
                return EmptyCoroutineContext.INSTANCE;
        }
    }

    @Override
    public final void resumeWith(Object result2) {
        switch (this.kind) {
            case 0:
                throw new IllegalStateException("This continuation is already complete");
            default:
                return;
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 0:
                return "This continuation is already complete";
            default:
                return super.toString();
        }
    }
}
