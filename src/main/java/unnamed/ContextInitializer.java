package unnamed;

import android.content.Context;

/** Makes sure the app-wide context holder (ContextHolder) is set before a page uses it (TemplateListFragment). */
public final class ContextInitializer {
    private ContextInitializer() {
    }

    public static void ensureInitialized(Context context) {
        if (ContextHolder.context == null && context != null) {
            ContextHolder.context = context.getApplicationContext();
        }
    }
}
