/*
 * Runs each task according to the mode fixed at construction: mode 0 passes it to
 * ArchTaskExecutor's disk IO executor, mode 1 does not run it, and any other mode runs it at once
 * on the calling thread.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class AppExecutor implements Executor {
    public final int mode;

    public AppExecutor(final int mode) {
        this.mode = mode;
    }

    private final void dispatch(final Runnable p) {}

    @Override
    public final void execute(final Runnable p) {
        switch (this.mode) {
            case 0:
                androidx.arch.core.executor.ArchTaskExecutor.getInstance().executeOnDiskIO(p);
                return;
            case 1:
                break;
            default:
                p.run();
                break;
        }
    }
}
