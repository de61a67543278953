/*
 * Ellipse graphics element typed "ellipse", holding its centre coordinates and two radii as
 * Dimension values.
 */
package unnamed;

public final class EllipseElement
extends GraphicsElement {
    public Dimension cx;
    public Dimension cy;
    public Dimension rx;
    public Dimension ry;

    @Override
    public final String getTypeName() {
        return "ellipse";
    }
}
