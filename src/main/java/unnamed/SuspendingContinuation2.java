/*
 * Continuation passed to PlatformFileSystem.runIfAllowed; invokeSuspend keeps the resumed result
 * and re-enters that method.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

import java.util.List;

public final class SuspendingContinuation2 extends ContinuationImpl {

   public Function1 firstState;
   public Object result;
   public int resultFlags;
   public Function1 secondState;
   public List items;
   public HostActivity owner;


   public SuspendingContinuation2(Continuation completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the sign bit of resultFlags, then calls runIfAllowed with only this object; the other
      // four arguments are null.
      this.resultFlags |= -2147483648;
      return PlatformFileSystem.runIfAllowed(null, null, null, null, this);
   }
}
