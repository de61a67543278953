/*
 * A Provider that returns the object it was built with, with equality and hash based on that
 * object, so two suppliers of equal values compare equal.
 */
package unnamed;

import java.io.Serializable;
import java.util.Arrays;

public final class InstanceSupplier implements Provider, Serializable {
   public final Object value;

   public InstanceSupplier(Object var1) {
      this.value = var1;
   }

   @Override
   public final boolean equals(Object var1) {
      if (var1 instanceof InstanceSupplier) {
         InstanceSupplier var2 = (InstanceSupplier)var1;
         return ResultUtils.equal(this.value, var2.value);
      } else {
         return false;
      }
   }

   @Override
   public final Object get() {
      return this.value;
   }

   @Override
   public final int hashCode() {
      // Hashing a one-element array gives 31 plus the value's hash, or 31 for a null value.
      return Arrays.hashCode(new Object[]{this.value});
   }

   @Override
   public final String toString() {
      return "Suppliers.ofInstance(" + this.value + ")";
   }
}
