/*
 * Defines a minimal set-like contract: membership test, clearing, emptiness check and peeking at
 * one element.
 */
package unnamed;

public interface ObjectSet {
    boolean contains(Object obj);

    void clear();

    boolean isEmpty();

    Object peek();
}
