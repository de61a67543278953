/*
 * Continuation for SyncSession.runStep that holds the suspended call's local state and, on resume,
 * stores the result and calls runStep again with itself.
 */
package unnamed;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationImpl2 extends ContinuationImpl {
    public SyncSession ownerState;
    public StateHolder stateHolder;
    public String tag;
    public String[] names;
    public int bits;
    public int stateIndex;
    public int offset;
    public int count;
    public Object result;
    public final SyncSession owner;

    public ContinuationImpl2(SyncSession owner, ContinuationImpl continuation3) {
        super(continuation3);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit in bits before re-entering runStep, so runStep can tell a resumed call
        // from a fresh one.
        this.bits |= Integer.MIN_VALUE;
        return SyncSession.runStep(owner, null, 0, this);
    }
}
