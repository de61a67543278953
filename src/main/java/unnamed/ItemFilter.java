/*
 * Single-method predicate: apply returns a boolean verdict for an arbitrary item.
 */
package unnamed;

public interface ItemFilter {
    boolean apply(Object item);
}
