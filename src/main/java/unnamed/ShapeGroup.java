/*
 * Holds a named list of shapes and a collapsible flag. createRenderer hands this group, together
 * with the animated value, composition and paint it receives, to a new ShapeRenderer.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public final class ShapeGroup implements ShapeFactory {
    public final String name;
    public final List shapes;
    public final boolean collapsible;

    public ShapeGroup(String name, List shapes, boolean collapsible) {
        this.name = name;
        this.shapes = shapes;
        this.collapsible = collapsible;
    }

    @Override // unnamed.ShapeFactory
    public final Callback createRenderer(AnimatedValue animatedValue, Composition composition, Paint2 paint) {
        return new ShapeRenderer(animatedValue, paint, this, composition);
    }

    @Override
    public final String toString() {
        // A null shapes list makes this throw a NullPointerException at toArray.
        return "ShapeGroup{name='" + this.name + "' Shapes: " + Arrays.toString(this.shapes.toArray()) + "}";
    }
}
