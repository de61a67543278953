/*
 * Supplies one fixed value for any scope and acts as a consumer that drops every item. The
 * three-argument constructor keeps only the value.
 */
package unnamed;

public final class ConstantCallable2 implements Supplier2, Consumer3 {
   public final Object value;

   public ConstantCallable2(Owner owner, Object value, long ignored) {
      this(value);
   }

   public ConstantCallable2(Object value) {
      this.value = value;
   }

   public final Object get(Scope scope) {
      return this.value;
   }

   public final void invoke(Object item) {
   }
}
