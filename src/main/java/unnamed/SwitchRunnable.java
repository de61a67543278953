/*
 * Runnable that passes a stored Function0 task to TaskRunner and picks the entry point by kind: 0
 * calls runPrimary and any other value calls runSecondary.
 */
package unnamed;
import kotlin.jvm.functions.Function0;

public final class SwitchRunnable implements Runnable {
    public final int kind;
    public final Function0 task;

    public SwitchRunnable(int kind, Function0 task) {
        this.kind = kind;
        this.task = task;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                TaskRunner.runPrimary(this.task);
                break;
            }
            default: {
                TaskRunner.runSecondary(this.task);
                break;
            }
        }
    }
}
