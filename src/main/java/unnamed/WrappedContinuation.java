/*
 * Continuation for SuspendState.run: when resumed, it saves the result and enters run again,
 * passing itself.
 */
package unnamed;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WrappedContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final SuspendState owner;

   public WrappedContinuation(SuspendState owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit of label marks this call as a resumption, which run can test to tell
      // it apart from a fresh call.
      this.label |= Integer.MIN_VALUE;
      return SuspendState.run(this.owner, null, this);
   }
}
