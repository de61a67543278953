/*
 * Forwards success and failure events to a delegate and then shuts the executor down, so either
 * outcome ends the pool.
 */
package unnamed;

import java.util.concurrent.ThreadPoolExecutor;

public final class ExecutorShutdownCallback extends LocaleHelper {
    public final LocaleHelper delegate;
    public final ThreadPoolExecutor executor;

    public ExecutorShutdownCallback(LocaleHelper delegate, ThreadPoolExecutor executor) {
        this.delegate = delegate;
        this.executor = executor;
    }

    @Override
    public final void onEvent(ProxyConfig config) {
        ThreadPoolExecutor threadPoolExecutor = this.executor;
        try {
            this.delegate.onEvent(config);
        } finally {
            // The finally block shuts the pool down even when the delegate throws.
            threadPoolExecutor.shutdown();
        }
    }

    @Override
    public final void onFailure(Throwable th) {
        ThreadPoolExecutor threadPoolExecutor = this.executor;
        try {
            this.delegate.onFailure(th);
        } finally {
            threadPoolExecutor.shutdown();
        }
    }
}
