/*
 * DragRange subtype whose only own behavior is a fixed toString label.
 */
package unnamed;

public final class DragRangeSystemDefault extends DragRange {
    @Override
    public final String toString() {
        return "DRAG_RANGE_SYSTEM_DEFAULT";
    }
}
