package unnamed;

import com.collage.gakit.GAKit;

public final class ReleaseGaKitCoroutine extends SuspendBlock implements TwoArgFunction {
   public final EffectSelectFragment owner;

   public ReleaseGaKitCoroutine(EffectSelectFragment owner, ContinuationHandle continuation) {
      super(2, continuation);
      this.owner = owner;
   }

   @Override
   public final ContinuationHandle create(ContinuationHandle continuation, Object value) {
      return new ReleaseGaKitCoroutine(this.owner, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      CoroutineScope2 coroutineScope = (CoroutineScope2) scope;
      ReleaseGaKitCoroutine coroutine =
              (ReleaseGaKitCoroutine) this.create((ContinuationHandle) continuation, coroutineScope);
      UnitValue unit = UnitValue.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineState suspended = CoroutineState.COROUTINE_SUSPENDED;
      ResultUtils.throwOnFailure(result);
      EffectSelectFragment owner = this.owner;
      GAKit kit = owner.aiKit;
      if (kit != null) {
         if (kit != null) {
            kit.release();
         }

         owner.aiKit = null;
         owner.aiScene = null;
      }

      return UnitValue.INSTANCE;
   }
}
