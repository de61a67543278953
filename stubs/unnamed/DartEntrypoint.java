// Stand-in for the Flutter engine (its embedding code, which the app carries under renamed names; here DartEntrypoint).
// The engine does not run here: a plain stand-in with the members the app calls.
package unnamed;

/** A Dart entrypoint: the path of the Flutter assets bundle and the Dart function to run. */
public final class DartEntrypoint {
    public final String pathToBundle;
    public final String dartEntrypointFunctionName;

    public DartEntrypoint(String bundlePath, String functionName) {
        this.pathToBundle = bundlePath;
        this.dartEntrypointFunctionName = functionName;
    }
}
