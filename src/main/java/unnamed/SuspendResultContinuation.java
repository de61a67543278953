/*
 * Kotlin continuation for GuardedCollector.collectAll. Its fields keep the suspended call's locals
 * between resumptions, and invokeSuspend stores the resumed value in result, sets the top bit of
 * label and calls collectAll again with itself.
 */
package unnamed;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Iterator;
import java.util.Map;

public final class SuspendResultContinuation extends ContinuationImpl {
    public int label;
    public CallerRef caller;
    public Object savedState;
    public Map localVars;
    public Map fields;
    public Iterator iterator;
    public MonitorType frame;
    public Object result;
    public final GuardedCollector owner;

    public SuspendResultContinuation(GuardedCollector owner, ContinuationImpl continuation3) {
        super(continuation3);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return this.owner.collectAll(this);
    }
}
