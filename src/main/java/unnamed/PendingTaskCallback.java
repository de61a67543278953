/*
 * Completion callback for one keyed entry in the shared CompositionParser.pending map. On success
 * (kind 0, a Composition) or failure (other kinds, a Throwable) it removes the key, sets the
 * shared done flag, and calls onAllCompleted once the map is empty. The result value itself is not
 * used.
 */
package unnamed;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class PendingTaskCallback implements ResultCallback {
    public final int kind;
    public final String key;
    public final AtomicBoolean done;

    public PendingTaskCallback(String key, AtomicBoolean done, int kind) {
        this.kind = kind;
        this.key = key;
        this.done = done;
    }

    @Override
    public final void onResult(Object arg) {
        switch (kind) {
            case 0: {
                Composition composition = (Composition) arg;
                HashMap pending = CompositionParser.pending;
                // Removing the key before the size check means whichever callback empties the map
                // triggers onAllCompleted. A key that was already removed leaves the map
                // unchanged, so the check can fire again if the map is already empty.
                pending.remove(key);
                done.set(true);
                if (pending.size() == 0) {
                    CompositionParser.onAllCompleted();
                    return;
                }
                return;
            }
            default: {
                Throwable error = (Throwable) arg;
                HashMap pending = CompositionParser.pending;
                pending.remove(key);
                // The failure path does the same bookkeeping as success, so errors also count
                // toward completion.
                done.set(true);
                if (pending.size() == 0) {
                    CompositionParser.onAllCompleted();
                    return;
                }
                return;
            }
        }
    }
}
