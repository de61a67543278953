/*
 * Converts a given long time into its adjusted counterpart for callers.
 */
package unnamed;

public interface TimeOffsetMapper {
    long getAdjustedTime(long time);
}
