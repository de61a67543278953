// Stand-in for the Flutter engine's native bridge (io.flutter.embedding.engine.FlutterJNI). The engine is not
// available here: this plain stand-in loads nothing and runs no Dart code; it only records what it was asked.
package io.flutter.embedding.engine;

import android.content.res.AssetManager;

import java.util.List;

public class FlutterJNI {
    public boolean loaded;
    public String entrypoint;

    /** The engine library is not shipped; the stand-in counts as loaded. */
    public void loadLibrary() {
        loaded = true;
    }

    public void updateRefreshRate() {
    }

    /** Records the Dart entrypoint that would run; no Dart code runs here. */
    public void runBundleAndSnapshotFromLibrary(String bundlePath, String entrypointFunctionName,
            String pathToEntrypointFunction, AssetManager assetManager, List<String> entrypointArgs) {
        entrypoint = entrypointFunctionName;
    }
}
