/*
 * Kotlin Function type taking three arbitrary objects and returning an object.
 */
package unnamed;

import kotlin.Function;

public interface TriFunction extends Function {
    Object apply(Object first, Object second, Object third);
}
