package unnamed;

public final class WrappedContinuation extends Continuation3 {
   public Object result;
   public int label;
   public final SuspendState owner;

   public WrappedContinuation(SuspendState owner, Continuation3 completion) {
      super(completion);
      this.owner = owner;
   }

   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return SuspendState.run(this.owner, null, this);
   }
}
