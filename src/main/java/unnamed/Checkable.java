/*
 * Single yes/no condition that an implementer reports through isSatisfied.
 */
package unnamed;

public interface Checkable {
    boolean isSatisfied();
}
