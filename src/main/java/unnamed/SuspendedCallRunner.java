/*
 * Two-state coroutine body that calls EffectSelectFragment.awaitAiReady for its fragment and
 * request. It returns that call's result, or suspends until the result arrives.
 */
package unnamed;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;

public final class SuspendedCallRunner extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * 0 before awaitAiReady is called and 1 after; a resumed run re-enters invokeSuspend in state
    * 1.
    */
   public int state;

   public final EffectSelectFragment editor;
   public final ListEntry request;

   public SuspendedCallRunner(EffectSelectFragment editor, ListEntry request, Continuation completion) {
      super(2, completion);
      this.editor = editor;
      this.request = request;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new SuspendedCallRunner(this.editor, this.request, completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      switch (this.state) {
         case 0:
            ResultUtils.throwOnFailure(result);
            // The state is set to 1 before the call so that, if the call suspends, the resumed run
            // takes case 1 and only checks the delivered result.
            this.state = 1;
            result = EffectSelectFragment.awaitAiReady(this.editor, this.request, this);
            // Returning the suspension marker hands control back to the caller. Otherwise the
            // result was ready at once and is returned below.
            if (result == suspended) {
               return suspended;
            }
            break;
         case 1:
            ResultUtils.throwOnFailure(result);
            break;
         default:
            // Any state other than 0 or 1 is rejected with an exception.
            throw new IllegalStateException(Strings.resolve("", ""));
      }

      return result;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      // Creates a new instance and starts it with Unit. The return value is either the result or
      // the suspension marker.
      completion = this.create((CoroutineScope)scope, (Continuation)completion);
      return ((SuspendedCallRunner)completion).invokeSuspend(Unit.INSTANCE);
   }
}
