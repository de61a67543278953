/*
 * Lets Android media APIs read from a SeekableOrderedInputStream through random-access readAt
 * calls. A remembered position means that reads which follow each other need no seek. The size is
 * reported as unknown (-1), and close leaves the wrapped stream open.
 */
package unnamed;

import android.media.MediaDataSource;

import java.io.IOException;

public final class MediaSourceAdapter extends MediaDataSource implements AutoCloseable {
    /**
     * Next offset the stream will deliver. It becomes -1 after any failure, which skips the bounds
     * check and forces a seek on the next read.
     */
    public long position;
    public final SeekableOrderedInputStream source;

    public MediaSourceAdapter(SeekableOrderedInputStream source) {
        super();
        this.source = source;
    }

    @Override
    public void close() {
    }

    @Override
    public long getSize() {
        return -1;
    }

    @Override
    public int readAt(long requestedOffset, byte[] buffer, int bufferOffset, int length) {
        if (length == 0) {
            return 0;
        }
        // A negative offset returns -1, the end-of-data signal.
        if (requestedOffset < 0) {
            return -1;
        }
        try {
            long currentPos = this.position;
            SeekableOrderedInputStream stream = this.source;
            if (currentPos != requestedOffset) {
                // Offsets past the end of the remaining data cannot be served.
                if (currentPos >= 0) {
                    // Example: at position 100 with 50 bytes available, a request for offset 160
                    // returns -1, while 120, or any offset behind 100, leads to a seek.
                    if (requestedOffset >= currentPos + (long) stream.input.available()) {
                        return -1;
                    }
                }
                stream.seekTo(requestedOffset);
                this.position = requestedOffset;
            }
            int bytesToRead = length;
            // Caps the read at the bytes available, so a call may return fewer bytes than were
            // requested.
            if (length > stream.input.available()) {
                bytesToRead = stream.input.available();
            }
            int readCount = stream.read(buffer, bufferOffset, bytesToRead);
            if (readCount >= 0) {
                this.position += (long) readCount;
                return readCount;
            }
            // End of stream or an IOException marks the position as unknown.
            this.position = -1;
            return -1;
        } catch (IOException e) {
            this.position = -1;
            return -1;
        }
    }
}
