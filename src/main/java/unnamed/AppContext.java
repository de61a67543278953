package unnamed;

import android.content.Context;

/** The application context, for code that has none at hand (set by the Application, see AppHolder). */
public final class AppContext {
    private AppContext() {
    }

    public static Context get() {
        return AppHolder.instance.application;
    }

    public static Context getContext() {
        return get();
    }

    public static Context current() {
        return get();
    }
}
