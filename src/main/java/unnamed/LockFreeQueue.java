/*
 * Lock-free task queue made of chained segments, with the current segment held in one volatile
 * field updated by compare-and-set. Adding, removing and closing each work on the current segment.
 * When that segment signals it cannot serve the call, they move the field to its successor and
 * retry. size reads two counters packed into the segment's state word.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public class LockFreeQueue {
  public static final AtomicReferenceFieldUpdater stateUpdater =
      AtomicReferenceFieldUpdater.newUpdater(
          LockFreeQueue.class, Object.class, "_cur$volatile");
  private volatile Object _cur$volatile;

  public LockFreeQueue() {
    this._cur$volatile = new Segment(8, false);
  }

  public final boolean addTask(Runnable runnable) {
    while (true) {
      Segment current = (Segment) stateUpdater.get(this);
      int addLast = current.addLast(runnable);
      if (addLast != 0) {
        // 1 means retry on the next segment; 2 means the queue no longer accepts tasks.
        if (addLast == 1) {
          Segment next = current.next();
          // Spins until this thread swaps in the successor or sees that another thread already
          // moved past current.
          while (!stateUpdater.compareAndSet(this, current, next) && stateUpdater.get(this) == current) {
          }
        } else if (addLast == 2) {
          return false;
        }
      } else {
        return true;
      }
    }
  }

  public final void close() {
    while (true) {
      Segment current = (Segment) stateUpdater.get(this);
      if (current.isClosed()) {
        return;
      }
      Segment next = current.next();
      while (!stateUpdater.compareAndSet(this, current, next) && stateUpdater.get(this) == current) {
      }
    }
  }

  public final int size() {
    Segment segment = (Segment) stateUpdater.get(this);
    segment.getClass();
    long state = Segment.stateBitsUpdater.get(segment);
    // Bits 0 to 29 hold one counter and bits 30 to 59 the other. The 30-bit masked difference
    // survives wraparound: upper 12 and lower 5 give 7, and upper 2 with lower 2^30 − 1 gives 3.
    return (((int) ((state & 0xfffffffc0000000L) >> 30)) - ((int) (0x3fffffffL & state))) & 0x3fffffff;
  }

  public final Object removeFirst() {
    while (true) {
      Segment current = (Segment) stateUpdater.get(this);
      Object removeFirst = current.removeFirst();
      // REMOVE_FROZEN means this segment cannot serve removals, so it advances and retries; any
      // other result is returned as is.
      if (removeFirst != Segment.REMOVE_FROZEN) {
        return removeFirst;
      }
      Segment next = current.next();
      while (!stateUpdater.compareAndSet(this, current, next) && stateUpdater.get(this) == current) {
      }
    }
  }
}
