// Stand-in for the maker's library dev.hardstone.decode.Decoder (not served by any registry): a native decoder of
// the app's bundled data. Its native library is not available here, so it never reports itself loaded (a == false)
// and the callers' own fallbacks run.
package dev.hardstone.decode;

import android.content.res.AssetManager;

public final class Decoder {
    /** Whether the native decoder is loaded. */
    public static boolean a;

    private Decoder() {
    }

    /** Reads a bundled JSON asset through the native decoder; not available without it. */
    public static String getAllJsonNative(AssetManager manager, String name) {
        throw new UnsatisfiedLinkError("native decoder not available");
    }
}
