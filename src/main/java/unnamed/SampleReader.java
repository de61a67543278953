package unnamed;

import java.io.IOException;

/** A stream of media samples read into buffers: readData answers a result code (-4 = a buffer was filled). */
public interface SampleReader {
    int readData(StreamHolder holder, SampleBuffer buffer, int flags);

    int skipData(long positionUs);

    boolean isReady();

    void maybeThrowError() throws IOException;
}
