/*
 * A continuation for body.execute: invokeSuspend stores the result, sets the sign bit of label,
 * and calls execute again with this object as the continuation and null for the other two
 * arguments.
 */
package unnamed;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendingContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AppHolder body;

    public SuspendingContinuation(AppHolder body, ContinuationImpl completion) {
        super(completion);
        this.body = body;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.body.execute(null, null, this);
    }
}
