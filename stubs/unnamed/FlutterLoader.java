// Stand-in for the Flutter engine (its embedding code, which the app carries under renamed names; here FlutterLoader).
// The engine does not run here: a plain stand-in with the members the app calls.
package unnamed;

/** The Flutter loader: it holds the app's Flutter application info. */
public final class FlutterLoader {
    public final FlutterApplicationInfo flutterApplicationInfo = new FlutterApplicationInfo("flutter_assets");
}
