/*
 * Continuation for ProxyConfig.process. It keeps two values across a suspension in flowA and
 * flowB, along with the value it resumes with and a state label. On resume, invokeSuspend stores
 * that value, flags the label and calls process again with this same continuation.
 */
package unnamed;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendInvoker
extends ContinuationImpl {
    public ProxyConfig flowA;
    public ValueCollector flowB;
    public Object result;
    public int label;
    public final ProxyConfig this$0;

    public SuspendInvoker(ProxyConfig flow, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = flow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks the continuation as resumed; the state number stays in the
        // low bits.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.process(this);
    }
}
