/*
 * Holds at most one owner for SeekHandler. acquire claims an empty slot by storing
 * DefaultItems.NONE_STATE and reports whether it succeeded. release empties the slot and returns
 * DescriptorFactory.EMPTY.
 */
package unnamed;
import kotlin.coroutines.Continuation;

import java.util.concurrent.atomic.AtomicReference;

public final class OwnerSlot extends SeekHandler {
    public final AtomicReference owner = new AtomicReference((Object) null);

    @Override
    public final boolean acquire(SeekTarget target) {
        FlowState state = (FlowState) target;
        AtomicReference ref = this.owner;
        if (ref.get() != null) {
            return false;
        } else {
            ref.set(DefaultItems.NONE_STATE);
            return true;
        }
    }

    @Override
    public final Continuation[] release(SeekTarget target) {
        FlowState state = (FlowState) target;
        this.owner.set((Object) null);
        return DescriptorFactory.EMPTY;
    }
}
