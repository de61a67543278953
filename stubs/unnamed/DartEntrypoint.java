// Stand-in for the Flutter engine (its embedding code, which the app carries under renamed names; here DartEntrypoint).
// The engine does not run here: a plain stand-in with the members the app calls.
package unnamed;

/** A Dart entrypoint: a = the path of the Flutter assets bundle, b = the Dart function to run. */
public final class DartEntrypoint {
    public final String a;
    public final String b;

    public DartEntrypoint(String bundlePath, String functionName) {
        this.a = bundlePath;
        this.b = functionName;
    }
}
