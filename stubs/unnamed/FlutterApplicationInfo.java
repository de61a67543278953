// Stand-in for the Flutter engine (its embedding code, which the app carries under renamed names; here FlutterApplicationInfo).
// The engine does not run here: a plain stand-in with the members the app calls.
package unnamed;

/** Where the Flutter assets of the app are (the assets directory). */
public final class FlutterApplicationInfo {
    public final String flutterAssetsDir;

    public FlutterApplicationInfo(String flutterAssetsDir) {
        this.flutterAssetsDir = flutterAssetsDir;
    }
}
