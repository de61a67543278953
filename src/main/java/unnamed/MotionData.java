/*
 * Holds column and row counts and a float ratio.
 */
package unnamed;

public final class MotionData {
    public int columnCount;
    public int rowCount;
    public float ratio;
}
