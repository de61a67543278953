// Stand-in for the Flutter engine (its embedding code, which the app carries under renamed names; here TraceNameFormatter).
// The engine does not run here: a plain stand-in with the members the app calls.
package unnamed;

/** Trace section names: at most 127 characters, as the system trace allows. */
public final class TraceNameFormatter {
    private TraceNameFormatter() {
    }

    public static String format(String name) {
        return name.length() < 124 ? name : name.substring(0, 124) + "...";
    }
}
