// Stand-in for the Flutter engine (its embedding code, which the app carries under renamed names; here w7).
// The engine does not run here: a plain stand-in with the members the app calls.
package unnamed;

/** The Flutter injector: the one place that hands out the Flutter loader (b). */
public final class w7 {
    private static w7 instance;
    public final Object b = new HS();

    public static synchronized w7 B() {
        if (instance == null) {
            instance = new w7();
        }
        return instance;
    }
}
