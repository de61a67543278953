/*
 * Holds one segment of a concurrent channel's cells, with each cell's element and state kept in
 * one atomic array. Cancellation loops on a cell's state: a parked waiter is swapped by
 * compare-and-set for the cancelling side's resumed marker. The element is then cleared, and
 * finishCell reports the slot as cleaned, first waiting on the channel's sender counter for
 * receiver-side cancels.
 */
package unnamed;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class ChannelSegment extends ConcurrentSegment {
   public final ChannelCore channel;

   // Each cell uses two slots: the element at index * 2 and the state at index * 2 + 1.
   public final AtomicReferenceArray cells;

   public ChannelSegment(long id, ChannelSegment prev, ChannelCore channel, int cellsCount) {
      super(id, prev, cellsCount);
      this.channel = channel;
      // Sized from SEGMENT_SIZE, not cellsCount, so each index below SEGMENT_SIZE has both of its
      // slots.
      this.cells = new AtomicReferenceArray(ChannelSymbols.SEGMENT_SIZE * 2);
   }

   @Override
   public final int getSegmentSize() {
      return ChannelSymbols.SEGMENT_SIZE;
   }

   @Override
   public final void cancelCell(int index, CoroutineContext context) {
      int segmentSize = ChannelSymbols.SEGMENT_SIZE;
      // Indices past the segment size refer to the sender side of the cell.
      boolean isSend = index >= segmentSize;
      if (isSend) {
         index -= segmentSize;
      }
      this.cells.get(index * 2);

      Object state;
      Object EXPANDING_BUFFER;
      Object BUFFERED;
      while (true) {
         state = this.getState(index);
         if (!(state instanceof Waiter) && !(state instanceof BufferedWaiter)) {
            Object SEND_RESUMED = ChannelSymbols.SEND_RESUMED;
            Object RECEIVE_RESUMED = ChannelSymbols.RECEIVE_RESUMED;
            if (state == SEND_RESUMED ? true : state == RECEIVE_RESUMED) {
               this.setElement(index, null);
               if (isSend) {
                  ChannelCore channel = this.channel;
                  Intrinsics.checkNotNull(channel);
               }

               return;
            }

            BUFFERED = ChannelSymbols.BUFFERED;
            // BUFFERED and IN_BUFFER skip this block and loop again, so the method spins until
            // another thread moves the cell out of those states.
            if (state != BUFFERED && state != ChannelSymbols.IN_BUFFER) {
               EXPANDING_BUFFER = ChannelSymbols.EXPANDING_BUFFER;
               // EXPANDING_BUFFER, DONE_RECEIVE and CLOSED end cancellation without touching the
               // cell; any other state is unknown and throws.
               if (state != EXPANDING_BUFFER && state != ChannelSymbols.DONE_RECEIVE) {
                  Object CLOSED = ChannelSymbols.CLOSED;
                  if (state != CLOSED) {
                     throw new IllegalStateException(("unexpected state: " + state).toString());
                  }
               }

               return;
            }
         } else if (this.casState(index, state, isSend ? ChannelSymbols.SEND_RESUMED : ChannelSymbols.RECEIVE_RESUMED)) {
            this.setElement(index, null);
            // wasEmitted is true only for receiver-side cancels, so only those wait on the
            // channel's buffer expansion.
            this.finishCell(index, !isSend);
            if (isSend) {
               ChannelCore channel = this.channel;
               Intrinsics.checkNotNull(channel);
            }

            return;
         }
      }
   }

   /**
    * Returns false only once the state slot holds something other than expected; while it still
    * reads expected, the swap is tried again.
    */
   public final boolean casState(int index, Object expected, Object newState) {
      AtomicReferenceArray cells = this.cells;
      int i = index * 2 + 1;

      Object current;
      do {
         if (cells.compareAndSet(i, expected, newState)) {
            return true;
         }

         current = cells.get(i);
      } while (current == expected);

      return false;
   }

   public final Object getState(int index) {
      return this.cells.get(index * 2 + 1);
   }

   public final void finishCell(int index, boolean wasEmitted) {
      if (wasEmitted) {
         ChannelCore channel = this.channel;
         Intrinsics.checkNotNull(channel);
         long segmentId = (long) this.id;
         // Channel-wide cell number; for example, if SEGMENT_SIZE were 32, segment 3 with index 5
         // gives 101.
         long sendersCounter = segmentId * ChannelSymbols.SEGMENT_SIZE + index;
         channel.waitExpandBufferCompletion(sendersCounter);
      }

      this.onSlotCleaned();
   }

   public final void setElement(int index, Object value) {
      this.cells.set(index * 2, value);
   }

   public final void setState(int index, BlurHolder value) {
      int stateIndex = index * 2 + 1;
      this.cells.set(stateIndex, value);
   }
}
