package unnamed;

import android.content.Context;

/** The application context, for code that has none at hand (set by the Application, see AppHolder). */
public final class ContextProvider {
    private ContextProvider() {
    }

    public static Context getContext() {
        return AppHolder.instance.application;
    }

    public static Context get() {
        return getContext();
    }
}
