package unnamed;

import android.content.Context;

import io.flutter.embedding.engine.FlutterJNI;

/** The Flutter engine of the app (a stand-in: no native engine runs). b: its Dart executor. */
public final class AS {
    public final Context a;
    public final DartExecutor b;

    public AS(Context context) {
        this.a = context.getApplicationContext();
        FlutterJNI flutterJNI = new FlutterJNI();
        flutterJNI.loadLibrary();
        this.b = new DartExecutor(flutterJNI, this.a.getAssets());
    }
}
