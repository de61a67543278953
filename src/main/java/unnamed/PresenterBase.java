/*
 * Empty abstract type that only extends MathUtils and adds no members.
 */
package unnamed;

public abstract class PresenterBase extends MathUtils {
}
