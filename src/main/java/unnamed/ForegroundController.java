package unnamed;

/** Hears that the app came to the foreground (Firebase counts a heartbeat then). */
public final class ForegroundController {
    public volatile long lastForegroundTime;
    public volatile int foregroundCount;

    public void onForeground() {
        lastForegroundTime = System.currentTimeMillis();
        foregroundCount++;
    }
}
