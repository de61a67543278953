/*
 * Continuation for the transform loader's load method. invokeSuspend keeps the result, sets the
 * sign bit of resultFlags, and calls load again with a null first argument and this object.
 */
package unnamed;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TransformContinuation extends ContinuationImpl {

   /**
    * invokeSuspend calls only transform, never source.
    */
   public AsyncLoader source;
   public int resultFlags;
   public ClasspathPath tempState;
   public Object tempValue;
   public Object resultValue;
   public Object pendingValue;
   public final AsyncLoader transform;


   public TransformContinuation(AsyncLoader loader, ContinuationImpl completion) {
      super(completion);
      this.transform = loader;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.resultValue = result;
      this.resultFlags |= -2147483648;
      return this.transform.load(null, this);
   }
}
