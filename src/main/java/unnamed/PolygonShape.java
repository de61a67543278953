/*
 * Shape type whose name is the fixed string polygon.
 */
package unnamed;

public final class PolygonShape extends ShapeType {
    @Override
    public final String getShapeName() {
        return "polygon";
    }
}
