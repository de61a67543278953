package unnamed;

public final class FetchCoroutine extends SuspendLambda implements Function2 {
   public int label;
   public final String name;

   public FetchCoroutine(String name, Continuation2 completion) {
      super(2, completion);
      this.name = name;
   }

   public final Continuation2 f(Continuation2 completion, Object value) {
      return new FetchCoroutine(this.name, completion);
   }

   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      switch(this.label) {
      case 0:
         ResultUtils.checkResult(result);
         IntegrityChecker2 checker = IntegrityChecker2.INSTANCE;
         this.label = 1;
         Object token = checker.requestIntegrityToken(this.name, this);
         result = token;
         if (token == suspended) {
            result = suspended;
         }
         break;
      case 1:
         ResultUtils.checkResult(result);
         break;
      default:
         throw new IllegalStateException(Strings.concat("", ""));
      }

      return result;
   }

   public final Object invoke(Object scope, Object completion) {
      return ((FetchCoroutine)this.f((Continuation2)completion, (CoroutineScope2)scope)).invokeSuspend(Unit.a);
   }
}
