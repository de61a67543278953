/*
 * Growable array of short values whose first size entries are live; ensureCapacity enlarges the
 * backing array and toArray returns a copy trimmed to size.
 */
package unnamed;

import java.util.Arrays;

public final class ShortList extends BaseList {
   public short[] samples;
   public int size;

   @Override
   public final Object toArray() {
      short[] copy = Arrays.copyOf(this.samples, this.size);
      return copy;
   }

   @Override
   public final void ensureCapacity(int capacity) {
      if (this.samples.length < capacity) {
         // Grows to the larger of the request and double the old length: length 4 with request 5
         // gives 8, request 20 gives 20, and an empty array grows straight to the request.
         int doubled = this.samples.length * 2;
         if (capacity < doubled) {
            capacity = doubled;
         }

         // size is not changed here, and entries past the old length are zero.
         short[] grown = Arrays.copyOf(this.samples, capacity);
         this.samples = grown;
      }

   }

   @Override
   public final int size() {
      return this.size;
   }
}
