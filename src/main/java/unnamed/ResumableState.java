/*
 * Keeps the state of EffectSelectFragment.awaitAiReady across suspension: a deferred entry and
 * three microsecond positions. invokeSuspend records the resumed value, sets the sign bit of
 * flags, and calls awaitAiReady again with the stored deferred and itself.
 */
package unnamed;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumableState extends ContinuationImpl {
    public final EffectSelectFragment owner;
    public Object input;
    public int flags;
    public ListEntry deferred;
    public long positionUs;
    public long durationUs;
    public long bufferedUs;

    public ResumableState(EffectSelectFragment effectSelectFragment, ContinuationImpl continuation3) {
        super(continuation3);
        this.owner = effectSelectFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.input = obj;
        this.flags |= Integer.MIN_VALUE;
        return EffectSelectFragment.awaitAiReady(this.owner, this.deferred, this);
    }
}
