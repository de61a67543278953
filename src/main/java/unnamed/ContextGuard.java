package unnamed;

import android.content.Context;

/** Checks that a screen has its context before it reads the app's signature from it. */
public final class ContextGuard {
    private ContextGuard() {
    }

    public static void checkContext(Context context) {
        if (context == null) {
            throw new NullPointerException("context");
        }
    }
}
