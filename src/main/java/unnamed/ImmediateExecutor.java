/*
 * Singleton Executor that runs each command at once on the calling thread, after rejecting a null
 * command.
 */
package unnamed;

import java.util.concurrent.Executor;

public enum ImmediateExecutor implements Executor {
    INSTANCE;

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable command) {
        RuntimeChecks.checkNotNullParameter(command, "command");
        command.run();
    }

    @Override // java.lang.Enum
    public final String toString() {
        return "DirectExecutor";
    }
}
