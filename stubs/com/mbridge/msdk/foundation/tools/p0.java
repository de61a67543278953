// Stand-in for the Mintegral ads SDK (com.mbridge.msdk), not served here. It has no settings and loads no ad.
// p0 is the SDK's logger.
package com.mbridge.msdk.foundation.tools;

import android.util.Log;

public final class p0 {
    private p0() {
    }

    /** Logs a debug line. */
    public static void a(String tag, String message) {
        Log.d(tag, message);
    }
}
