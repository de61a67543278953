/*
 * Callback that receives a PointEvent and two ints and returns a boolean.
 */
package unnamed;

public interface SelectionListener {
    boolean onSelectionChanged(PointEvent pointEvent, int i, int i2);
}
