package unnamed;

import java.util.List;

public final class SuspendingContinuation2 extends Continuation3 {

   public Function1 firstState;
   public Object result;
   public int resultFlags;
   public Function1 secondState;
   public List items;
   public HostActivity owner;


   public SuspendingContinuation2(Continuation2 completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.resultFlags |= -2147483648;
      return PlatformFileSystem.runIfAllowed(null, null, null, null, this);
   }
}
