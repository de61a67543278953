package unnamed;

import android.content.Context;

/** A start-up callback of the application, kept in {@link AppCallbacks} for the app's lifetime. */
public final class AppCallback {
    public final Context context;
    public final int kind;

    public AppCallback(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }
}
