package unnamed;

/** Hears the app's screens come to the front (1) or leave it (2); set on LifecycleCallbacks.lifecycleListener. */
public interface ForegroundStateListener {
    int RESUMED = 1;
    int PAUSED = 2;

    void dispatch(int state);
}
