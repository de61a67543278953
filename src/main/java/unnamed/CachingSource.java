/*
 * Tees a BufferedSource: every chunk read into the caller's buffer is also copied into cacheSink's
 * buffer and flushed. At end of stream the cache sink is closed. A read failure, or a close before
 * the end, notifies closeCallback instead. The closed flag makes sure only one of these happens.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

public final class CachingSource implements Source {
  public boolean closed;
  public final BufferedSource source;
  public final Session closeCallback;
  public final CacheSink cacheSink;

  public CachingSource(BufferedSource source, Session closeCallback, CacheSink cacheSink) {
    this.source = source;
    this.closeCallback = closeCallback;
    this.cacheSink = cacheSink;
  }

  @Override
  public void close() throws IOException {
    // onClosed runs only if the stream has not already finished and CloseHelper.tryMarkClosed
    // returns false. The underlying source is closed in every case.
    if (!this.closed) {
      TimeUnit unit = TimeUnit.MILLISECONDS;
      if (!CloseHelper.tryMarkClosed(this)) {
        this.closed = true;
        this.closeCallback.onClosed();
      }
    }

    this.source.close();
  }

  @Override
  public long read(Buffer sink, long byteCount) {
      try {
          Intrinsics.checkNotNullParameter(sink, "sink");
          long read;
          try {
              read = this.source.read(sink, byteCount);
          } catch (IOException e) {
              if (!this.closed) {
                  this.closed = true;
                  this.closeCallback.onClosed();
              }

              throw e;
          }

          if (read == -1L) {
              if (!this.closed) {
                  this.closed = true;
                  this.cacheSink.close();
              }

              return -1L;
          }

          // The new bytes sit at the tail of sink. If sink held 100 bytes and 20 were read, bytes
          // 100 to 119 are copied.
          sink.copyTo(this.cacheSink.buffer, sink.size - read, read);
          this.cacheSink.flush();
          return read;
      } catch (Throwable e) {
          // Rethrows the original throwable unchanged, so an IOException reaches callers even
          // though read declares no checked exceptions.
          throw sneakyThrow(e);
      }
  }

  @Override
  public Timeout timeout() {
    return this.source.timeout();
  }

  // Rethrows any throwable, checked or not, without wrapping it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
