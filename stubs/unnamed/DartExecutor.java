// Stand-in for the Flutter engine (its embedding code, which the app carries under renamed names; here DartExecutor).
// The engine does not run here: a plain stand-in with the members the app calls.
package unnamed;

import android.content.res.AssetManager;
import android.util.Log;

import io.flutter.embedding.engine.FlutterJNI;

import java.nio.ByteBuffer;
import java.util.HashMap;

/**
 * Runs the Dart code of the Flutter engine and carries the messages of its channels.
 */
public final class DartExecutor {
    public boolean isApplicationRunning;
    public final Object flutterJNI;
    public final Object assetManager;
    public final HashMap<String, Object> handlers = new HashMap<>();

    public DartExecutor(FlutterJNI flutterJNI, AssetManager assets) {
        this.flutterJNI = flutterJNI;
        this.assetManager = assets;
    }

    /** Sets (or with null removes) the handler of the messages on a channel. */
    public synchronized void setMessageHandler(String channel, Object handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    /** Sends a message to the Dart side; it is dropped while no Dart code runs. */
    public void send(String channel, ByteBuffer message) {
        if (!isApplicationRunning) {
            Log.d("DartExecutor", "dropped a message on " + channel + ": Dart is not running");
        }
    }
}
