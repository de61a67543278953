package unnamed;

import android.content.Context;

/** Preference work off the main thread. Kind 2: the pending start-up value was handed on, so it is cleared. */
public final class PrefsTask implements Runnable {
    public final Context context;
    public final int kind;

    public PrefsTask(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 2) {
            StartupPrefs.prefs(context).edit().remove(Strings.decode("", "")).commit();
            StartupPrefs.pendingValue = "";
        }
    }
}
