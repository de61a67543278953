/*
 * Final subclass of BaseFilterRenderer that adds no members, so it behaves exactly as its base
 * class does.
 */
package unnamed;

public final class BasicRenderer extends BaseFilterRenderer {
}
