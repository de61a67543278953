/*
 * Wraps an executor, substituting DescriptorFactory.defaultExecutor when given null.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorHolder2 {
    public final Executor executor;

    public ExecutorHolder2(Executor executor) {
        if (executor == null) {
            executor = DescriptorFactory.defaultExecutor;
        }
        this.executor = executor;
    }
}
