/*
 * Plain holder for a mutable three-dimensional float array.
 */
package unnamed;

public final class FloatGrid {
    public float[][][] values;
}
