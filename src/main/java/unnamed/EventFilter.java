/*
 * A single-method test that reports whether a given BaseQuery matches.
 */
package unnamed;

public interface EventFilter {
    boolean matches(BaseQuery query);
}
