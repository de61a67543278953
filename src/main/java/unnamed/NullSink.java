/*
 * Okio sink that discards all data: write consumes the bytes from the source, flush and close do
 * nothing, and it has no timeout.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import okio.Buffer;
import okio.Sink;
import okio.Timeout;

public final class NullSink implements Sink {
    @Override
    public final void write(Buffer source, long byteCount) throws java.io.IOException {
        Intrinsics.checkNotNullParameter(source, "source");
        // Skipping removes the bytes from the caller's buffer, as if they had been written.
        source.skip(byteCount);
    }

    @Override
    public final void flush() {
    }

    @Override
    public final Timeout timeout() {
        return Timeout.NONE;
    }

    @Override
    public final void close() {
    }
}
