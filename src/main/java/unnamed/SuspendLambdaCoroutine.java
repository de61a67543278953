package unnamed;

public final class SuspendLambdaCoroutine extends SuspendLambda implements Function2 {
   public SuspendLambdaCoroutine(int arity, Continuation2 completion) {
      super(arity, completion);
   }

   @Override
   public final Continuation2 create(Continuation2 completion, Object value) {
      return new SuspendLambdaCoroutine(2, completion);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      CoroutineScope coroutineScope = (CoroutineScope) scope;
      SuspendLambdaCoroutine coroutine = (SuspendLambdaCoroutine) this.create((Continuation2) continuation, coroutineScope);
      Unit unit = Unit.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultUtils.throwOnFailure(result);
      return Unit.INSTANCE;
   }
}
