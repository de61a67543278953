/*
 * Byte source with two modes. The stream mode checks its timeout, then copies bytes from an
 * InputStream into the sink's tail segment. The wrapping mode runs each read or close of another
 * TimedSource inside a TimeoutSocket and turns late results into timeout exceptions. Checked
 * exceptions from either mode leave through sneakyThrow unwrapped.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

// kind 0 guards a delegate source with a timeout; kind 1 reads from an InputStream.
public final class TimedSource implements ReadableSource {
    public final int kind;
    /**
     * upstream is the InputStream for kind 1 and the TimeoutSocket for kind 0; delegate is the
     * TimeoutBase for kind 1 and the wrapped TimedSource for kind 0.
     */
    public final Object upstream;
    public final Object delegate;

    public TimedSource(InputStream inputStream, TimeoutBase timeout) {
        this.kind = 1;
        NullChecks.checkNotNullParameter(inputStream, "input");
        this.upstream = inputStream;
        this.delegate = timeout;
    }

    public TimedSource(TimeoutSocket timeout, TimedSource source) {
        this.kind = 0;
        this.upstream = timeout;
        this.delegate = source;
    }

    @Override
    public final void close() {
        try {
            switch (this.kind) {
                case 0: {
                    TimedSource timedSource = (TimedSource) this.delegate;
                    TimeoutSocket timedSocket = (TimeoutSocket) this.upstream;
                    // enter comes before the delegate call, and hasTimedOut is called after it on
                    // both the success and the failure path.
                    timedSocket.enter();
                    try {
                        try {
                            timedSource.close();
                        } catch (Exception e) {
                            if (e instanceof IOException) {
                                // An IOException is swapped for the timeout exception only if the
                                // timeout fired; any other exception passes through as is.
                                throw timedSocket.hasTimedOut() ? timedSocket.toTimeoutException((IOException) e) : e;
                            }
                            throw e;
                        }
                    } catch (Throwable th) {
                        // hasTimedOut also runs on failure; its result is ignored and the original
                        // throwable is rethrown.
                        timedSocket.hasTimedOut();
                        throw th;
                    }
                    // A close that finished after the deadline still fails, with a timeout
                    // exception built from null.
                    if (timedSocket.hasTimedOut()) {
                        throw timedSocket.toTimeoutException(null);
                    }
                    return;
                }
                default:
                    ((InputStream) this.upstream).close();
                    return;
            }
        } catch (Throwable thrown) {
            // sneakyThrow rethrows the same throwable; its return type only lets the call stand in
            // a throw statement.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final long read(SegmentBuffer sink, long byteCount) {
        try {
            switch (this.kind) {
                case 0: {
                    NullChecks.checkNotNullParameter(sink, "sink");
                    TimedSource timedSource = (TimedSource) this.delegate;
                    TimeoutSocket timedSocket = (TimeoutSocket) this.upstream;
                    timedSocket.enter();
                    long read;
                    try {
                        try {
                            read = timedSource.read(sink, byteCount);
                        } catch (Exception e) {
                            if (e instanceof IOException) {
                                throw timedSocket.hasTimedOut() ? timedSocket.toTimeoutException((IOException) e) : e;
                            }
                            throw e;
                        }
                    } catch (Throwable th) {
                        timedSocket.hasTimedOut();
                        throw th;
                    }
                    if (timedSocket.hasTimedOut()) {
                        throw timedSocket.toTimeoutException(null);
                    }
                    return read;
                }
                default: {
                    NullChecks.checkNotNullParameter(sink, "sink");
                    long read = 0L;
                    // A byteCount of 0 returns 0 without touching the stream or the timeout; a
                    // negative one throws IllegalArgumentException.
                    if (byteCount != 0L) {
                        if (byteCount < 0L) {
                            throw new IllegalArgumentException(ExceptionFactory.format(byteCount, "byteCount < 0: ").toString());
                        }
                        try {
                            ((TimeoutBase) this.delegate).throwIfReached();
                            // writableSegment(1) yields a tail segment with free room, and the
                            // read is capped at 8192 minus limit. A request of 10000 into a
                            // segment at limit 8000 reads at most 192 bytes.
                            BufferSegment segment = sink.writableSegment(1);
                            int maxToCopy = (int) Math.min(byteCount, 8192 - segment.limit);
                            int bytesRead = ((InputStream) this.upstream).read(segment.data, segment.limit, maxToCopy);
                            // At end of stream the result is -1. A tail segment left empty (pos
                            // equals limit) is unlinked and recycled, so the buffer keeps no empty
                            // segment.
                            if (bytesRead == -1) {
                                if (segment.pos == segment.limit) {
                                    sink.head = segment.pop();
                                    SegmentRecycler.recycle(segment);
                                }
                                read = -1L;
                            } else {
                                // The new bytes sit just past limit, so raising limit and
                                // sink.size makes them readable.
                                segment.limit += bytesRead;
                                long size = sink.size;
                                read = bytesRead;
                                sink.size = size + read;
                            }
                        } catch (AssertionError e) {
                            // Only a getsockname-failure AssertionError becomes an IOException;
                            // any other AssertionError propagates.
                            if (SocketErrors.isGetsocknameFailure(e)) {
                                throw new IOException(e);
                            }
                            throw e;
                        }
                    }
                    return read;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final TimeoutBase timeout() {
        // Kind 0 returns the TimeoutSocket, and kind 1 returns the TimeoutBase given to its
        // constructor.
        switch (this.kind) {
            case 0:
                return (TimeoutSocket) this.upstream;
            default:
                return (TimeoutBase) this.delegate;
        }
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 0:
                return "AsyncTimeout.source(" + ((TimedSource) this.delegate) + ")";
            default:
                return "source(" + ((InputStream) this.upstream) + ")";
        }
    }

    // Rethrows checked exceptions that the interface methods do not declare.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
