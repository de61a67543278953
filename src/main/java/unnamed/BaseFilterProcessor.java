/*
 * Abstract base with no members of its own that declares FilterListener for its subclasses.
 */
package unnamed;

public abstract class BaseFilterProcessor implements FilterListener {}
