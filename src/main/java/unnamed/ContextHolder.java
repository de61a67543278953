package unnamed;

import android.content.Context;

/** The application context, set by the application at start. */
public final class ContextHolder {
    public static Context context;

    private ContextHolder() {
    }

    public static Context getAppContext() {
        return context;
    }

    public static Context getContext() {
        return context;
    }

    public static Context get() {
        return context;
    }
}
