/*
 * Reports whether a stream can seek, its duration in microseconds and its seek points for a time.
 */
package unnamed;

public interface SeekMap {
    boolean isSeekable();

    long getDurationUs();

    SeekPoints getSeekPoints(long timeUs);
}
