/*
 * Radial gradient element named "radialGradient", holding its centre, focal point and radius as
 * Dimension values.
 */
package unnamed;

public final class RadialGradientElement extends GradientElement {
    public Dimension centerX;
    public Dimension centerY;
    public Dimension focalX;
    public Dimension focalY;
    public Dimension radius;

    @Override
    public final String getElementName() {
        return "radialGradient";
    }
}
