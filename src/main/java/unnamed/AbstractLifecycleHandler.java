/*
 * Abstract base for a handler driven through connection lifecycle hooks (setup, create, open,
 * before and after upgrade, teardown, validate), each receiving the SqlConnection; subclasses
 * supply every hook.
 */
package unnamed;

public abstract class AbstractLifecycleHandler {

    public abstract void onBeforeUpgrade(SqlConnection conn);

    public int mode;
    public final Object target;
    public final Object store;

    public AbstractLifecycleHandler(int mode, String target, String store) {
        this.mode = mode;
        this.target = target;
        this.store = store;
    }

    public abstract LifecycleResult validate(SqlConnection conn);

    public abstract void onOpened(SqlConnection conn);

    public abstract void onCreated(SqlConnection conn);

    public abstract void onTeardown(SqlConnection conn);

    public abstract void onAfterUpgrade(SqlConnection conn);

    public abstract void onSetup(SqlConnection conn);

    /**
     * Callback form: mode starts at 0, target holds the callback and store gets a fresh
     * LifecycleStore.
     */
    public AbstractLifecycleHandler(ResultCallback6 callback) {
        this.mode = 0;
        this.store = new LifecycleStore();
        this.target = callback;
    }

}
