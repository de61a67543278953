package unnamed;

import java.io.Serializable;

public final class StreamContinuation extends Continuation3 {

   public boolean finished;
   public int offset;
   public Object state;
   public int resultFlags;
   public DataReader reader;
   public Object buffer;
   public Serializable stream;
   public Object result;
   public final ViewModelOwner owner;


   public StreamContinuation(ViewModelOwner owner, Continuation3 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.resultFlags |= -2147483648;
      return ViewModelOwner.loadData(this.owner, false, this);
   }
}
