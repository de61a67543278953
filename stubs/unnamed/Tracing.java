// Stand-in for the Flutter engine (its embedding code, which the app carries under renamed names; here Tracing).
// The engine does not run here: a plain stand-in with the members the app calls.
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
