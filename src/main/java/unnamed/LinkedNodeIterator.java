/*
 * Iterates the entries of a LinkedMap, starting from its head and following each entry's prev
 * link. onResult lets the iterator step past the entry it stands on when that entry is removed.
 */
package unnamed;

import java.util.Iterator;

public final class LinkedNodeIterator extends ResultCallback2 implements Iterator {
   public LinkedEntry current;
   public final LinkedMap list;
   /**
    * True before the first next call, and true again when removing the current entry leaves no
    * next link.
    */
   public boolean atStart;

   public LinkedNodeIterator(LinkedMap list) {
      this.list = list;
      this.atStart = true;
   }

   @Override
   public final void onResult(LinkedEntry removed) {
      LinkedEntry entry = this.current;
      // Only removal of the current entry matters. The cursor moves to that entry's next link.
      if (removed == entry) {
         this.current = entry.next;
         this.atStart = this.current == null;
      }

   }

   @Override
   public final boolean hasNext() {
      if (this.atStart) {
         return this.list.head != null;
      } else {
         LinkedEntry entry = this.current;
         // Past the start, another element exists only when the current entry has a prev link.
         return entry != null && entry.prev != null;
      }
   }

   @Override
   public final Object next() {
      if (this.atStart) {
         this.atStart = false;
         this.current = this.list.head;
      } else {
         this.current = this.current == null ? null : this.current.prev;
      }

      return this.current;
   }
}
