/*
 * Holds the suspended state of SaveCoordinator.cleanupEdits: each resume stores the awaited value
 * and hands this same object back to cleanupEdits, which carries on from label.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** The state of SaveCoordinator.cleanupEdits (dropping the sticker items' pending edits) while it waits. */
public final class CleanupEditsContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    /**
     * Locals of cleanupEdits kept here across a suspension.
     */
    public int index;
    public FilterLayer page;
    public final SaveCoordinator owner;

    public CleanupEditsContinuation(SaveCoordinator owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks this call as a resume rather than a fresh start.
        this.label |= Integer.MIN_VALUE;
        return SaveCoordinator.cleanupEdits(owner, this);
    }
}
