/*
 * Coroutine body that rethrows any failure passed to it and then hides the loading state of its
 * FaceBeautyFragment. It never returns the suspension marker.
 */
package unnamed;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;

public final class ResumeCaller extends SuspendLambda implements Function2<Object, Object, Object> {
   public final FaceBeautyFragment owner;

   public ResumeCaller(FaceBeautyFragment owner, Continuation completion) {
      super(2, completion);
      this.owner = owner;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      // Each call makes a fresh instance bound to the given continuation, so each run has its own
      // state.
      return new ResumeCaller(this.owner, completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // A failed result throws here, before hideLoading runs.
      ResultUtils.throwOnFailure(result);
      this.owner.hideLoading();
      return Unit.INSTANCE;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      // Builds a new instance and runs it at once with Unit, returning Unit whatever the body
      // does.
      ResumeCaller caller = (ResumeCaller)this.create((CoroutineScope)scope, (Continuation)completion);
      Unit unit = Unit.INSTANCE;
      caller.invokeSuspend(unit);
      return unit;
   }
}
