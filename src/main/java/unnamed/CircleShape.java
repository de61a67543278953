/*
 * A shape element that reports its name as "circle" and holds three public handle dimensions.
 */
package unnamed;

public final class CircleShape extends ShapeElement {
    public Dimension centerHandle;
    public Dimension endHandle;
    public Dimension startHandle;

    @Override
    public final String getShapeName() {
        return "circle";
    }
}
