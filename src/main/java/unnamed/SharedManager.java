package unnamed;

/** The one shared manager of the process, created by the application (guarded by the class lock). */
public final class SharedManager {
    public static SharedManager instance;
    public final int mode;

    public SharedManager(int mode) {
        this.mode = mode;
    }
}
