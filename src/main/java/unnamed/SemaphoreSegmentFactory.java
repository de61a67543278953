/*
 * Callable reference to SemaphoreConstants.createSegment, shared through one static instance.
 * invoke unboxes the segment id as a long and returns a new SemaphoreSegment linked to the
 * previous one, passing 0 as its third argument.
 */
package unnamed;
import kotlin.jvm.functions.Function2;

public final class SemaphoreSegmentFactory
extends AbstractCallableReference
implements Function2 {
    /**
     * Arity 2 matches the two arguments that invoke takes.
     */
    public static final SemaphoreSegmentFactory instance = new SemaphoreSegmentFactory(2, SemaphoreConstants.class, "createSegment", "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;", 1);

    @Override
    public final Object invoke(Object id, Object previous) {
        long segmentId = ((Number)id).longValue();
        SemaphoreSegment previousSegment = (SemaphoreSegment)previous;
        int spinCycles = SemaphoreConstants.MAX_SPIN_CYCLES;
        return new SemaphoreSegment(segmentId, previousSegment, 0);
    }

    public SemaphoreSegmentFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
