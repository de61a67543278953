package unnamed;

public final class SuspendCallback extends SuspendBlock implements TwoArgFunction {
   public final FilterEditFragment this$0;

   public SuspendCallback(FilterEditFragment fragment, Continuation2 completion) {
      super(2, completion);
      this.this$0 = fragment;
   }

   @Override
   public final Continuation2 create(Continuation2 completion, Object value) {
      return new SuspendCallback(this.this$0, completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      SuspendMarker suspended = SuspendMarker.COROUTINE_SUSPENDED;
      ResultUtils.throwOnFailure(result);
      this.this$0.finishPending();
      return UnitValue.INSTANCE;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      TaskScope taskScope = (TaskScope) scope;
      SuspendCallback callback = (SuspendCallback) this.create((Continuation2) completion, taskScope);
      UnitValue unit = UnitValue.INSTANCE;
      callback.invokeSuspend(unit);
      return unit;
   }
}
