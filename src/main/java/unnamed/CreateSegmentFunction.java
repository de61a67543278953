/*
 * Wraps semaphore segment creation as an arity-2 function. invoke unboxes the first argument to a
 * long id, casts the second argument to the previous segment, and returns a new segment built from
 * them.
 */
package unnamed;
import kotlin.jvm.functions.Function2;

public final class CreateSegmentFunction extends AbstractCallableReference implements Function2 {
  public static final CreateSegmentFunction INSTANCE = new CreateSegmentFunction(2,
      SemaphoreConstants.class, "createSegment",
      "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;", 1);

  public CreateSegmentFunction(int arity, Class owner, String name, String signature, int flags) {
    super(arity, owner, name, signature, flags);
  }

  @Override
  public final Object invoke(Object index, Object previous) {
    long id = ((Number) index).longValue();
    SemaphoreSegment prev = (SemaphoreSegment) previous;
    int initValue = SemaphoreConstants.initValue;
    return new SemaphoreSegment(id, prev, 0);
  }
}
