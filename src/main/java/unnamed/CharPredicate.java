/*
 * Turns ItemFilter's apply into a char test; input must be a non-null Character, or the cast
 * throws.
 */
package unnamed;

public abstract class CharPredicate implements ItemFilter {
   public final boolean apply(Object input) {
      return this.matches((Character)input);
   }

   public abstract boolean matches(char c);
}
