package unnamed;

import java.io.IOException;

/** Prepares a media source, reporting its format to the holder. */
public interface StreamPreparer {
    void prepare(StreamSource source, StreamHolder holder) throws IOException;
}
