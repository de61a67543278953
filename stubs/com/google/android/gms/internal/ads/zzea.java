// Stand-in for an internal of the Google Mobile Ads SDK (com.google.android.gms.internal.ads.zzea, its logger),
// not served here.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class zzea {
    private zzea() {
    }

    /** Logs a warning. */
    public static void zzf(String tag, String message) {
        Log.w(tag, message);
    }
}
