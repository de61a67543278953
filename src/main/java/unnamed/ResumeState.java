/*
 * Saved state for a suspended SuspendFunctions.execute call. owner, delegate and label carry its
 * progress from suspension to resume.
 */
package unnamed;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ResumeState extends ContinuationImpl {
    public OwnerScope owner;
    public DelegateTarget delegate;
    public Object result;
    public int label;

    public ResumeState(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this call of execute as a resume of this object.
        this.label |= Integer.MIN_VALUE;
        return SuspendFunctions.execute(null, this);
    }
}
