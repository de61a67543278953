package unnamed;

public final class SuspendDelegate extends SuspendBlock implements TwoArgFunction {
   public final ReshapeFragment this$0;

   public SuspendDelegate(ReshapeFragment fragment, Continuation2 completion) {
      super(2, completion);
      this.this$0 = fragment;
   }

   @Override
   public final Continuation2 create(Continuation2 completion, Object value) {
      return new SuspendDelegate(this.this$0, completion);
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
      SuspendDelegate delegate = (SuspendDelegate) this.create((Continuation2) completion, taskScope);
      UnitValue unit = UnitValue.INSTANCE;
      delegate.invokeSuspend(unit);
      return unit;
   }
}
