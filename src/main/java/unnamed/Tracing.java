package unnamed;

import android.os.Trace;

/** Starts a named section of the system trace (ended with Trace.endSection()). */
public final class Tracing {
    private Tracing() {
    }

    public static void beginSection(String name) {
        Trace.beginSection(name);
    }
}
