package unnamed;

import android.util.Log;

/** A named logger: messages go to the Android log under its name. */
public final class Logger7 {
    public final String name;

    public Logger7(String name) {
        this.name = name;
    }

    public static Logger7 getLogger(String name) {
        return new Logger7(name);
    }

    public final void warn(String message) {
        Log.w(name, message);
    }

    public final void debug(String message) {
        Log.d(name, message);
    }
}
