/*
 * Coroutine body that asks IntegrityChecker2 for a token for the given name and returns it. invoke
 * makes a fresh copy bound to the caller's continuation and starts it with Unit.
 */
package unnamed;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;

public final class FetchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public int label;
   public final String name;

   public FetchCoroutine(String name, Continuation completion) {
      super(2, completion);
      this.name = name;
   }

   public final Continuation create(Object value, Continuation completion) {
      return new FetchCoroutine(this.name, completion);
   }

   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      switch(this.label) {
      case 0:
         ResultUtils.checkResult(result);
         IntegrityChecker2 checker = IntegrityChecker2.INSTANCE;
         // The label moves forward before the call. If the request suspends, resuming then enters
         // case 1 and returns the delivered value instead of asking again.
         this.label = 1;
         Object token = checker.requestIntegrityToken(this.name, this);
         result = token;
         // A suspended request hands the suspension marker back to the caller; otherwise the token
         // is returned directly.
         if (token == suspended) {
            result = suspended;
         }
         break;
      case 1:
         ResultUtils.checkResult(result);
         break;
      default:
         throw new IllegalStateException(Strings.concat("", ""));
      }

      return result;
   }

   public final Object invoke(Object scope, Object completion) {
      return ((FetchCoroutine)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }
}
