// Stand-in for Google Play Billing (com.android.billingclient.api, billing library), not served here.
// This is the library's internal protobuf writer (com.google.android.gms.internal.play_billing.zzby): sizes only.
package com.google.android.gms.internal.play_billing;

public final class zzby {
    private zzby() {
    }

    /** Bytes a value takes as an unsigned varint. */
    public static int zzw(int value) {
        if ((value & (~0 << 7)) == 0) return 1;
        if ((value & (~0 << 14)) == 0) return 2;
        if ((value & (~0 << 21)) == 0) return 3;
        if ((value & (~0 << 28)) == 0) return 4;
        return 5;
    }
}
