/*
 * Implements a two-argument suspend lambda that takes a number and answers whether it is greater
 * than zero. invoke unboxes the number, create builds a fresh instance holding it, and
 * invokeSuspend returns the boxed answer without ever suspending.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;

public final class CountPositiveContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
  public int count;

  public CountPositiveContinuation(int arity, Continuation continuation2) {
    super(arity, continuation2);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    // Rethrows if the resumed value carries a failure, so the count check runs only on a normal
    // resume.
    ResultUtils.throwOnFailure(obj);
    return Boolean.valueOf(count > 0);
  }

  @Override
  public final Continuation create(Object value, Continuation completion) {
    CountPositiveContinuation countPositiveContinuation = new CountPositiveContinuation(2, completion);
    // invoke goes through create, so each call gets its own instance and count is not shared
    // between invocations.
    countPositiveContinuation.count = ((Number) value).intValue();
    return countPositiveContinuation;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    int intValue = ((Number) obj).intValue();
    CountPositiveContinuation countPositiveContinuation = (CountPositiveContinuation) create(Integer.valueOf(intValue), (Continuation) obj2);
    return countPositiveContinuation.invokeSuspend(Unit.INSTANCE);
  }
}
