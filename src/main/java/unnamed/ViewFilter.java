/*
 * Callback deciding whether a point event, given an index and flags, is handled.
 */
package unnamed;

public interface ViewFilter {
    boolean shouldHandle(PointEvent pointEvent, int index, int flags);
}
