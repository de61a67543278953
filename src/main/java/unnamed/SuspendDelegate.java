/*
 * Coroutine body that has a ReshapeFragment finish its pending work. invoke builds a new instance
 * on the given continuation and runs it straight away with Unit, and the body completes without
 * suspending.
 */
package unnamed;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;

public final class SuspendDelegate extends SuspendLambda implements Function2<Object, Object, Object> {
   public final ReshapeFragment this$0;

   public SuspendDelegate(ReshapeFragment fragment, Continuation completion) {
      super(2, completion);
      this.this$0 = fragment;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new SuspendDelegate(this.this$0, completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
      // A failed result is rethrown here, so finishPending runs only on success.
      ResultUtils.throwOnFailure(result);
      this.this$0.finishPending();
      return Unit.INSTANCE;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      CoroutineScope taskScope = (CoroutineScope) scope;
      // A fresh instance per call keeps each completion continuation separate; create does not use
      // its value argument.
      SuspendDelegate delegate = (SuspendDelegate) this.create(taskScope, (Continuation) completion);
      Unit unit = Unit.INSTANCE;
      delegate.invokeSuspend(unit);
      return unit;
   }
}
