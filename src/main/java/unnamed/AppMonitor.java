package unnamed;

import android.app.Application;

/** Watches the app's screens (set up once by the application with the lifecycle callbacks). */
public final class AppMonitor {
    public static Application application;
    public static MonitorState state;
    public static DefaultHandler handler;

    private AppMonitor() {
    }
}
