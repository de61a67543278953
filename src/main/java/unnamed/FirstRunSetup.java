package unnamed;

import android.app.Application;

/** Runs on the first launch of the app: starts the launch record (each launch is counted later by LateStartupTask). */
public final class FirstRunSetup {
    private FirstRunSetup() {
    }

    public static void run(Application application) {
        LaunchRecord.getInstance().start();
    }
}
