/*
 * Abstract coroutine dispatcher that can be closed and exposes its backing Executor through
 * getExecutor.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import java.io.Closeable;
import java.util.concurrent.Executor;

public abstract class ExecutorBase extends CoroutineDispatcher implements Closeable, AutoCloseable {
    static {
        Intrinsics.checkNotNullParameter(CoroutineDispatcher.Key, "baseKey");
    }

    public abstract Executor getExecutor();

}
