/*
 * Continuation used while awaiting a job: it reports its name as "AwaitContinuation" and picks the
 * exception to resume with from the awaited holder's state before the parent's.
 */
package unnamed;
import kotlin.coroutines.Continuation;

public final class AwaitContinuation extends Qj {
    public final JobHolder i;

    public AwaitContinuation(Continuation ur, JobHolder jobHolder) {
        super(1, ur);
        this.i = jobHolder;
    }

    @Override
    public final String A() {
        return "AwaitContinuation";
    }

    @Override
    public final Throwable r(JobHolder parent) {
        // Prefers the awaited holder's own failure: first a completion state's exception, then a
        // wrapped throwable, and only when neither is present the parent's root exception.
        JobHolder jobHolder = this.i;
        jobHolder.getClass();
        Object obj = JobHolder.stateUpdater.get(jobHolder);
        if (obj instanceof CompletionState) {
            Throwable exception = ((CompletionState) obj).getException();
            if (exception != null) {
                return exception;
            }
        }
        if (obj instanceof ThrowableWrapper) {
            return ((ThrowableWrapper) obj).throwable;
        }
        return parent.getRootException();
    }
}
