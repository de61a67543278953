/*
 * Wraps a Runnable, held in this AtomicReference itself, so it can be either run or disposed.
 * After a run the reference is cleared and both gI0 holders are set to XB.DISPOSED; dispose clears
 * the reference and disposes both holders.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class DisposableRunnable extends AtomicReference<Runnable> implements Runnable, UB {

    public final gI0 downstreamDisposable;
    public final gI0 upstreamDisposable;

    public DisposableRunnable(Runnable r) {
        this.downstreamDisposable = new gI0();
        this.upstreamDisposable = new gI0();
        this.set(r);
    }

    @Override
    public final void run() {
        AtomicReference upstream = this.upstreamDisposable;
        AtomicReference downstream = this.downstreamDisposable;
        XB disposed = XB.DISPOSED;
        Runnable r = this.get();

        // A wrapper that was already run or disposed holds null, so run does nothing.
        if (r == null) {
            return;
        }

        try {
            r.run();
        } finally {
            this.lazySet(null);
            downstream.lazySet(disposed);
            upstream.lazySet(disposed);
        }

    }

    @Override
    public final void dispose() {
        // Because of getAndSet, only the first dispose made while the runnable is still held
        // disposes the holders.
        Runnable ref = this.getAndSet(null);

        if (ref != null) {
            this.downstreamDisposable.dispose();
            this.upstreamDisposable.dispose();
        }
    }
}
