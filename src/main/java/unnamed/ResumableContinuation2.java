/*
 * Continuation that stores the resumed result and re-enters the owner's suspend function with
 * itself.
 */
package unnamed;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumableContinuation2 extends ContinuationImpl {
   public ContextHolder2 context;
   public Object result;
   public int state;
   public final SuspendFunction2 owner;

   public ResumableContinuation2(final SuspendFunction2 owner, final ContinuationImpl resumeWith) {
      super(resumeWith);
      this.owner = owner;
   }

   @Override
   public Object invokeSuspend(final Object result) {
      this.result = result;
      // Sets the sign bit on state before handing this continuation back to owner.call.
      this.state |= Integer.MIN_VALUE;
      return owner.call(null, this);
   }
}
