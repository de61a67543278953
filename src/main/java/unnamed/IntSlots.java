/*
 * Ten int slots with a bitmask recording which ones have been set; bit i stands for slot i, so
 * setting slot 3 turns on bit value 8.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

public final class IntSlots {
   public int mask;
   public final int[] values = new int[10];

   public final int getValueOrMax() {
      // Bit 128 marks slot 7; when it is unset, the result is 65535.
      return (this.mask & 128) != 0?this.values[7]:'\uffff';
   }

   public final void mergeFrom(IntSlots other) {
      Intrinsics.checkNotNullParameter(other, "other");

      for(int index = 0; index < 10; ++index) {
         int bit = 1 << index;
         boolean present;
         // Only slots marked in other are copied, and each copy overwrites any value already here.
         if((bit & other.mask) != 0) {
            present = true;
         } else {
            present = false;
         }

         if(present) {
            this.set(index, other.values[index]);
         }
      }

   }

   public final void set(int index, int value) {
      if(index >= 0 && index < this.values.length) {
         this.mask |= 1 << index;
         this.values[index] = value;
      }

   }
}
