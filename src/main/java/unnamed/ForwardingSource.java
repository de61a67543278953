/*
 * Wraps an okio Source and forwards read, close and timeout to it, so a subclass overrides only
 * the calls it needs to intercept.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

import okio.Buffer;
import okio.Source;
import okio.Timeout;

public abstract class ForwardingSource implements Source {
    private final Source delegate;

    public ForwardingSource(Source delegate) {
        Intrinsics.checkNotNullParameter(delegate, "delegate");
        this.delegate = delegate;
    }

    /**
     * Returns the same object as delegate().
     */
    public final Source _deprecated_delegate() {
        return this.delegate;
    }

    @Override     public void close() throws IOException {
        this.delegate.close();
    }

    public final Source delegate() {
        return this.delegate;
    }

    @Override     public long read(Buffer sink, long j) throws IOException {
        Intrinsics.checkNotNullParameter(sink, "sink");
        return this.delegate.read(sink, j);
    }

    @Override     public Timeout timeout() {
        return this.delegate.timeout();
    }

    @Override
    public String toString() {
        // A subclass named Foo wrapping source s prints as "Foo(s)", using the delegate's own
        // toString.
        return getClass().getSimpleName() + "(" + this.delegate + ")";
    }
}
