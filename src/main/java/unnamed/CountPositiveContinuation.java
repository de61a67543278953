package unnamed;

public final class CountPositiveContinuation extends ContinuationBase implements Function2 {
  public int count;

  public CountPositiveContinuation(int arity, Continuation2 continuation2) {
    super(arity, continuation2);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    ResultUtils.throwOnFailure(obj);
    return Boolean.valueOf(count > 0);
  }

  @Override
  public final Continuation2 create(Continuation2 continuation2, Object obj) {
    CountPositiveContinuation countPositiveContinuation = new CountPositiveContinuation(2, continuation2);
    countPositiveContinuation.count = ((Number) obj).intValue();
    return countPositiveContinuation;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    int intValue = ((Number) obj).intValue();
    CountPositiveContinuation countPositiveContinuation = (CountPositiveContinuation) create((Continuation2) obj2, Integer.valueOf(intValue));
    return countPositiveContinuation.invokeSuspend(Unit.INSTANCE);
  }
}
