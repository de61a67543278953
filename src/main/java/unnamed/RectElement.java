/*
 * Element named rect with six Dimension fields for its edges, including start and end, all unset
 * by default.
 */
package unnamed;

public final class RectElement extends Element {
    public Dimension left;
    public Dimension top;
    public Dimension right;
    public Dimension bottom;
    public Dimension start;
    public Dimension end;

    @Override
    public final String getName() {
        return "rect";
    }
}
