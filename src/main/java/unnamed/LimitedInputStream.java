/*
 * Wraps a stream so that after mark(n), at most n bytes can be read or skipped until reset. Every
 * read and skip first passes its request through clampToRemaining, then hands the count actually
 * moved to consume, which keeps remaining equal to the bytes still allowed.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;

public final class
LimitedInputStream extends FilterInputStream {
    /**
     * Integer.MIN_VALUE means no limit; 0 means the limit is used up and reads report end of
     * stream.
     */
    public int remaining = Integer.MIN_VALUE;

    public LimitedInputStream(DelegatingInputStream delegatingInputStream) {
        super(delegatingInputStream);
    }

    @Override
    public final int available()
            throws IOException {
        int remaining = this.remaining;
        if (remaining == Integer.MIN_VALUE) {
            return super.available();
        }
        // With remaining 10 and 40 bytes buffered, available reports 10.
        return Math.min(remaining, super.available());
    }

    @Override
    public final int read()
            throws IOException {
        if (clampToRemaining(1) == -1) {
            return -1;
        }
        int n = super.read();
        consume(1L);
        return n;
    }

    @Override
    public final int read(byte[] array, int n, int n2)
            throws IOException {
        // n2 becomes the clamped length; for example, with remaining 5 a request for 8 bytes reads
        // at most 5.
        if ((n2 = (int)clampToRemaining(n2)) == -1) {
            return -1;
        }
        int n3 = super.read(array, n, n2);
        // At end of stream super.read returns -1, which consume ignores.
        consume(n3);
        return n3;
    }

    /**
     * Returns -1 when the limit is exhausted, remaining when n exceeds it, and otherwise n.
     */
    public final long clampToRemaining(long n) {
        int remaining = this.remaining;
        if (remaining == 0) {
            return -1L;
        }
        if (remaining != Integer.MIN_VALUE && n > remaining) {
            return remaining;
        }
        return n;
    }

    public final void consume(long n) {
        int remaining = this.remaining;
        if (remaining != Integer.MIN_VALUE && n != -1L) {
            this.remaining = (int)(remaining - n);
        }
    }

    @Override
    public final synchronized void mark(int n) {
        super.mark(n);
        // The read limit given to mark becomes the new byte budget; mark(100) allows 100 more
        // bytes.
        this.remaining = n;
    }

    @Override
    public final synchronized void reset()
            throws IOException {
        super.reset();
        // reset removes the limit entirely rather than restoring the earlier budget.
        this.remaining = Integer.MIN_VALUE;
    }

    @Override
    public final long skip(long n)
            throws IOException {
        // An exhausted limit reports 0 skipped bytes, because skip returns a count and not an end
        // marker.
        if ((n = this.clampToRemaining(n)) == -1L) {
            return 0L;
        }
        long n2 = super.skip(n);
        this.consume(n2);
        return n2;
    }
}
