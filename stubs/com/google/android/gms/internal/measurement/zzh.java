// Stand-in for an internal of Google Analytics for Firebase (com.google.android.gms.internal.measurement.zzh,
// argument checks of its rule interpreter), not served here.
package com.google.android.gms.internal.measurement;

import java.util.List;

public final class zzh {
    private zzh() {
    }

    /** The operation must get exactly count arguments. */
    public static void zza(String operation, int count, List<?> arguments) {
        if (arguments.size() != count) {
            throw new IllegalArgumentException(String.format("%s operation requires %s parameters found %s",
                    operation, count, arguments.size()));
        }
    }
}
