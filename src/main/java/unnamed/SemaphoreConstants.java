/*
 * Holds the semaphore tuning values and state markers. MAX_SPIN_CYCLES and SEGMENT_SIZE come from
 * Matrices.systemProp under the kotlinx.coroutines semaphore property names. PERMIT, TAKEN, BROKEN
 * and CANCELLED are four separately created BlurHolder instances, so no two of them are the same
 * object.
 */
package unnamed;

public abstract class SemaphoreConstants {
    public static final int MAX_SPIN_CYCLES;
    public static final BlurHolder PERMIT;
    public static final BlurHolder TAKEN;
    public static final BlurHolder BROKEN;
    public static final BlurHolder CANCELLED;
    public static final int SEGMENT_SIZE;

    static {
        MAX_SPIN_CYCLES = Matrices.systemProp(100, 12, "kotlinx.coroutines.semaphore.maxSpinCycles");
        PERMIT = new BlurHolder("PERMIT", 27);
        TAKEN = new BlurHolder("TAKEN", 27);
        BROKEN = new BlurHolder("BROKEN", 27);
        CANCELLED = new BlurHolder("CANCELLED", 27);
        SEGMENT_SIZE = Matrices.systemProp(16, 12, "kotlinx.coroutines.semaphore.segmentSize");
    }
}
