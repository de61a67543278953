package unnamed;

import android.content.Context;

/** Records, once per process, that the app's security helpers were set up by the first editor screen. */
public final class SecurityInit {
    public static volatile boolean initialized;
    public static Context appContext;

    private SecurityInit() {
    }

    public static synchronized void init(Context context) {
        if (initialized) {
            return;
        }
        appContext = context.getApplicationContext();
        initialized = true;
    }
}
