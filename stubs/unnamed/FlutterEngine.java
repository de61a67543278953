// Stand-in for the Flutter engine (its embedding code, which the app carries under renamed names; here FlutterEngine).
// The engine does not run here: a plain stand-in with the members the app calls.
package unnamed;

import android.content.Context;

import io.flutter.embedding.engine.FlutterJNI;

/** The Flutter engine of the app (a stand-in: no native engine runs). */
public final class FlutterEngine {
    public final Context context;
    public final DartExecutor dartExecutor;

    public FlutterEngine(Context context) {
        this.context = context.getApplicationContext();
        FlutterJNI flutterJNI = new FlutterJNI();
        flutterJNI.loadLibrary();
        this.dartExecutor = new DartExecutor(flutterJNI, this.context.getAssets());
    }
}
