package unnamed;

import android.app.Application;

/** Runs on the first launch of the app: starts the launch record. */
public final class FirstRunSetup {
    private FirstRunSetup() {
    }

    public static void run(Application application) {
        LaunchRecord.getInstance().recordLaunch();
    }
}
