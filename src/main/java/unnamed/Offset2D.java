/*
 * A mutable pair of float offsets along x and y.
 */
package unnamed;

public final class Offset2D {
    public float dx;
    public float dy;
}
