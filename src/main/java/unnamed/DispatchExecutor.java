/*
 * Adapts a TaskDispatcher to java.util.concurrent.Executor, always checking dispatch against the
 * empty context.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class  DispatchExecutor implements Executor {
    public final TaskDispatcher owner;

    public DispatchExecutor(TaskDispatcher coroutineDispatcher) {
        this.owner = coroutineDispatcher;
    }

    @Override
    public final void execute(Runnable runnable) {
        EmptyContext emptyContext = EmptyContext.INSTANCE;
        TaskDispatcher coroutineDispatcher = this.owner;
        // If the dispatcher reports that no dispatch is needed, the runnable runs synchronously on
        // the calling thread. Otherwise it is handed to the dispatcher.
        if (CacheDirProvider.isDispatchNeeded(coroutineDispatcher, emptyContext)) {
            CacheDirProvider.dispatch(coroutineDispatcher, emptyContext, runnable);
        } else {
            runnable.run();
        }
    }

    @Override
    public final String toString() {
        return this.owner.toString();
    }
}
