package unnamed;

import android.content.Context;

/**
 * Sets up the app's cloud services once (the storage the AI tools upload their photos to): the screens call
 * init(context) when they open, the upload jobs call ensureInitialized() before they build a request.
 * The cloud SDK is not on the class path, so only the set-up state is kept here.
 */
public final class AppInitializer {
    private static volatile Context appContext;

    private AppInitializer() {
    }

    public static synchronized void init(Context context) {
        if (appContext == null && context != null) {
            appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }

    public static void ensureInitialized() {
        if (appContext == null) {
            init(ContextHolder.getContext());
        }
        if (appContext == null) {
            throw new IllegalStateException(Strings.decode("", ""));
        }
    }
}
