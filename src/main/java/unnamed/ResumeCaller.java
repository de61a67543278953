package unnamed;

public final class ResumeCaller extends SuspendLambda implements Function2 {
   public final FaceBeautyFragment owner;

   public ResumeCaller(FaceBeautyFragment owner, Continuation2 completion) {
      super(2, completion);
      this.owner = owner;
   }

   @Override
   public final Continuation2 create(Continuation2 completion, Object value) {
      return new ResumeCaller(this.owner, completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultUtils.throwOnFailure(result);
      this.owner.applyPendingChanges();
      return Unit.INSTANCE;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      ResumeCaller caller = (ResumeCaller)this.create((Continuation2)completion, (CoroutineScope2)scope);
      Unit unit = Unit.INSTANCE;
      caller.invokeSuspend(unit);
      return unit;
   }
}
