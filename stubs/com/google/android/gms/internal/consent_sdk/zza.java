// Stand-in for the internal entry of Google's User Messaging Platform, which is not available here.
package com.google.android.gms.internal.consent_sdk;

import android.content.Context;

/** Holds the one consent information of the app: {@code zza.zza(context).zzb()}. */
public final class zza {
    private static zza instance;
    private final zzj consentInformation = new zzj();

    private zza() {
    }

    public static synchronized zza zza(Context context) {
        if (instance == null) {
            instance = new zza();
        }
        return instance;
    }

    public zzj zzb() {
        return consentInformation;
    }
}
