/*
 * Continuation object passed to ViewModelOwner.loadData, whose public fields are left for that
 * method to fill. invokeSuspend stores the resumed result and hands this object back to loadData.
 */
package unnamed;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.io.Serializable;

public final class StreamContinuation extends ContinuationImpl {

   public boolean finished;
   public int offset;
   public Object state;
   public int resultFlags;
   public DataReader reader;
   public Object buffer;
   public Serializable stream;
   public Object result;
   public final ViewModelOwner owner;


   public StreamContinuation(ViewModelOwner owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // ORs in the sign bit (-2147483648 is Integer.MIN_VALUE) before calling loadData again with
      // this object and false.
      this.resultFlags |= -2147483648;
      return ViewModelOwner.loadData(this.owner, false, this);
   }
}
