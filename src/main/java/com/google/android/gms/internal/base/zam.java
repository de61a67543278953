package com.google.android.gms.internal.base;

import unnamed.FixedCache;

public final class zam extends FixedCache {
    public zam() {
        // Passes capacity 10 to FixedCache.
        super(10);
    }
}
