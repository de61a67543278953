/*
 * Defers one notification to an ObserverRegistry. The action code picks which call run makes, so
 * this one class can be posted for several different events.
 */
package unnamed;

public final class DispatchRunnable5 implements Runnable {
    public final int action;
    public final ObserverRegistry target;

    public DispatchRunnable5(ObserverRegistry target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.action) {
            case 0:
                ObserverEvents.notifyStarted(this.target);
                return;
            case 1:
                ObserverRegistry.notifyDestroyed(this.target);
                return;
            case 2:
                ObserverRegistry.notifyResumed(this.target);
                return;
            // Any code other than 0, 1 or 2, including a negative one, sends the created
            // notification.
            default:
                ObserverRegistry.notifyCreated(this.target);
                return;
        }
    }
}
