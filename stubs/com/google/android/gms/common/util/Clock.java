// Stand-in for Google Play services base (com.google.android.gms.common.util.Clock), not served here.
package com.google.android.gms.common.util;

public interface Clock {
    long currentTimeMillis();

    long elapsedRealtime();

    long nanoTime();
}
