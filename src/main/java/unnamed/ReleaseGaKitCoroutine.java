/*
 * Coroutine body that releases the GAKit held by an EffectSelectFragment and then clears both the
 * kit and the scene stored on that fragment. invoke makes a fresh instance through create for each
 * call and runs invokeSuspend directly, which returns without suspending.
 */
package unnamed;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import com.collage.gakit.GAKit;

public final class ReleaseGaKitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final EffectSelectFragment owner;

   public ReleaseGaKitCoroutine(EffectSelectFragment owner, Continuation continuation) {
      // Arity 2 matches Function2: the scope argument plus the continuation.
      super(2, continuation);
      this.owner = owner;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new ReleaseGaKitCoroutine(this.owner, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      CoroutineScope coroutineScope = (CoroutineScope) scope;
      ReleaseGaKitCoroutine coroutine =
              (ReleaseGaKitCoroutine) this.create(coroutineScope, (Continuation) continuation);
      Unit unit = Unit.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // A failure carried in the resume result is rethrown before the kit is touched.
      ResultUtils.throwOnFailure(result);
      EffectSelectFragment owner = this.owner;
      GAKit kit = owner.getAiKit();
      if (kit != null) {
         if (kit != null) {
            kit.release();
         }

         // The kit and scene are cleared only when a kit existed; with no kit the scene is left as
         // it is.
         owner.setAiKit(null);
         owner.setAiScene(null);
      }

      return Unit.INSTANCE;
   }
}
