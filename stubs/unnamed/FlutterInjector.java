// Stand-in for the Flutter engine (its embedding code, which the app carries under renamed names; here FlutterInjector).
// The engine does not run here: a plain stand-in with the members the app calls.
package unnamed;

/** The Flutter injector: the one place that hands out the Flutter loader. */
public final class FlutterInjector {
    private static FlutterInjector instance;
    public final Object flutterLoader = new FlutterLoader();

    public static synchronized FlutterInjector instance() {
        if (instance == null) {
            instance = new FlutterInjector();
        }
        return instance;
    }
}
