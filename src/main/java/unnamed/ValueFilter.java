/*
 * Tests an arbitrary value, and supplies a value through get.
 */
package unnamed;

public interface ValueFilter {
   boolean test(Object value);

   Object get();
}
