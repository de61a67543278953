/*
 * Pools spare buffer segments in a few lock-free stacks, picking the stack by thread id. In each
 * bucket the head segment's limit holds the total bytes pooled there. While one thread edits a
 * bucket, emptySegment sits in it as a busy marker, and a thread that finds the marker allocates
 * or drops a segment instead of waiting.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public abstract class SegmentRecycler {
   public static final BufferSegment emptySegment = new BufferSegment(new byte[0], 0, 0, false);
   public static final int bucketMask;
   public static final AtomicReference[] buckets;

   static {
      // The bucket count is the largest power of two not above twice the processor count minus
      // one: 4 processors give 7, so 4 buckets, and 1 processor gives 1 bucket.
      int count = Integer.highestOneBit(Runtime.getRuntime().availableProcessors() * 2 - 1);
      bucketMask = count;
      AtomicReference[] references = new AtomicReference[count];

      for (int i = 0; i < count; ++i) {
         references[i] = new AtomicReference<>();
      }

      buckets = references;
   }

   public static final void recycle(BufferSegment segment) {
      NullChecks.checkParameter(segment, "segment");
      // Only unlinked segments may be pooled, and shared segments are never pooled.
      if (segment.next != null || segment.prev != null) {
         throw new IllegalArgumentException("Failed requirement.");
      }
      if (!segment.shared) {
         // Subtraction binds tighter than &, so this is id & (count - 1); with 4 buckets, thread
         // 10 maps to bucket 2.
         int index = (int) (Thread.currentThread().getId() & bucketMask - 1L);
         AtomicReference bucket = buckets[index];
         BufferSegment locked = emptySegment;
         BufferSegment first = (BufferSegment) bucket.getAndSet(locked);
         if (first != locked) {
            int limit;
            if (first != null) {
               limit = first.limit;
            } else {
               limit = 0;
            }

            // A bucket holding 65536 bytes, which is eight 8192-byte segments, is full, so the old
            // head is put back and this segment is dropped.
            if (limit >= 65536) {
               bucket.set(first);
               return;
            }
            segment.next = first;
            segment.pos = 0;
            // The new head records the running total, for example 8192 for the first segment in an
            // empty bucket and 16384 for the second.
            limit += 8192;
            segment.limit = limit;
            bucket.set(segment);
            return;
         }
      }
   }

   public static final BufferSegment take() {
      int index = (int) (Thread.currentThread().getId() & bucketMask - 1L);
      AtomicReference bucket = buckets[index];
      BufferSegment locked = emptySegment;
      BufferSegment first = (BufferSegment) bucket.getAndSet(locked);
      if (first == locked) {
         return new BufferSegment();
      }
      if (first == null) {
         bucket.set(null);
         return new BufferSegment();
      }
      // The next segment's limit is the total from when it was pushed, so it is already the right
      // count for the new head.
      bucket.set(first.next);
      first.next = null;
      first.limit = 0;
      return first;
   }
}
