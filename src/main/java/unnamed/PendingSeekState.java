/*
 * Slot that takes one seek time from a SeekableState in accept and gives it back in drain.
 */
package unnamed;
import kotlinx.coroutines.CancellableContinuation;
import kotlin.coroutines.Continuation;

public final class PendingSeekState extends SeekHandler {
    public CancellableContinuation pendingRequest;
    /**
     * -1 marks the slot free; any value of 0 or more means a time is held.
     */
    public long pendingSeekTime = -1L;

    @Override
    public final boolean accept(SeekTarget seekTarget) {
        SeekableState seekableState = (SeekableState) seekTarget;
        if (this.pendingSeekTime >= 0) {
            // A slot that already holds a time refuses a second one.
            return false;
        }
        long j = seekableState.currentTime;
        // Keeps minSeekTime at the lowest time held by any accepted slot.
        if (j < seekableState.minSeekTime) {
            seekableState.minSeekTime = j;
        }
        this.pendingSeekTime = j;
        return true;
    }

    @Override
    public final Continuation[] drain(SeekTarget seekTarget) {
        SeekableState seekableState = (SeekableState) seekTarget;
        long j = this.pendingSeekTime;
        this.pendingSeekTime = -1L;
        // The slot is emptied before resolveSeek runs, so it can accept again.
        this.pendingRequest = null;
        return seekableState.resolveSeek(j);
    }
}
