/*
 * A mutable holder of a timestamp, active flag and priority, linked to previous and next
 * FrameHistory.
 */
package unnamed;

public final class TimedNode {

    public long timestamp;
    public boolean active;
    public int priority;
    public FrameHistory previous;
    public FrameHistory next;
}
