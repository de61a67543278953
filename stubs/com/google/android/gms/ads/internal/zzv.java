// Stand-in for an internal of the Google Mobile Ads SDK (com.google.android.gms.ads.internal.zzv, its
// registry of shared services), not served here. Only the clock is asked for.
package com.google.android.gms.ads.internal;

import com.google.android.gms.common.util.Clock;
import com.google.android.gms.common.util.DefaultClock;

public final class zzv {
    private zzv() {
    }

    /** The SDK's clock. */
    public static Clock zzD() {
        return DefaultClock.getInstance();
    }
}
