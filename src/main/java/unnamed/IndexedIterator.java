/*
 * Read-only iterator over a Bi, by index from 0 up to its size; remove always throws.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class IndexedIterator implements Iterator {
   public final Bi list;
   public int index;
   public final int size;

   public IndexedIterator(Bi list) {
      this.list = list;
      this.index = 0;
      // Size is read only once, here, so this iterator never sees later changes to the wrapped
      // object's size.
      this.size = list.size();
   }

   public final boolean hasNext() {
      boolean hasNext;
      if (this.index < this.size) {
         hasNext = true;
      } else {
         hasNext = false;
      }

      return hasNext;
   }

   public final Object next() {
      int current = this.index;
      if (current < this.size) {
         // The index moves past the current slot before the lookup, so each position is visited
         // once.
         this.index = current + 1;
         return this.list.f(current);
      } else {
         throw new NoSuchElementException();
      }
   }

   public final void remove() {
      throw new UnsupportedOperationException();
   }
}
