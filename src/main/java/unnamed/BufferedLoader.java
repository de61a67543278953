/*
 * Declares a loader that reports its buffer positions in microseconds and continues loading on
 * request.
 */
package unnamed;

public interface BufferedLoader {
    long getBufferedPositionUs();

    long getNextLoadPositionUs();

    boolean continueLoading(Stamp stamp);

    boolean isLoading();

    void reevaluateBuffer(long positionUs);
}
