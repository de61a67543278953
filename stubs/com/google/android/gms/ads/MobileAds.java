// Stand-in for com.google.android.gms.ads.MobileAds (the AdMob SDK entry point; the SDK is not available).
package com.google.android.gms.ads;

import android.content.Context;

/** Stand-in for the AdMob SDK's entry point: there is no SDK to start, so initialising does nothing. */
public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context) {
    }
}
