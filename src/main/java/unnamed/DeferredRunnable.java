/*
 * Runnable that acts on a RenderTarget according to a fixed action code: 0 marks the target ready,
 * 1 refreshes it, and any other code asks its callback to continue.
 */
package unnamed;

public final class DeferredRunnable implements Runnable {
    public final int action;
    public final RenderTarget owner;

    public DeferredRunnable(RenderTarget owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                this.owner.ready = true;
                return;
            case 1:
                this.owner.refresh();
                return;
            default: {
                // The callback is reached only while the target is not released, so a run that
                // comes after release does nothing.
                RenderTarget target = this.owner;
                if (!target.released) {
                    target.callback.onContinueRequested(target);
                }
                return;
            }
        }
    }
}
