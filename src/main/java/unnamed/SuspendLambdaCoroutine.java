/*
 * A coroutine body that does no work. invoke builds a fresh instance bound to the given
 * continuation, runs its body once on the spot and returns Unit. The body only rethrows a failed
 * incoming result before returning Unit, so it never suspends.
 */
package unnamed;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;

public final class SuspendLambdaCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public SuspendLambdaCoroutine(int arity, Continuation completion) {
      super(arity, completion);
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      // The value is ignored, and each call makes a new instance with arity 2 bound to the
      // completion.
      return new SuspendLambdaCoroutine(2, completion);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      CoroutineScope coroutineScope = (CoroutineScope) scope;
      SuspendLambdaCoroutine coroutine = (SuspendLambdaCoroutine) this.create(coroutineScope, (Continuation) continuation);
      Unit unit = Unit.INSTANCE;
      // invokeSuspend's return value is dropped; because it never returns COROUTINE_SUSPENDED,
      // invoke can return Unit directly.
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // A Result.Failure passed in is rethrown here; Unit passes through.
      ResultUtils.throwOnFailure(result);
      return Unit.INSTANCE;
   }
}
