// Stand-in for Google Play services base (com.google.android.gms:play-services-basement), not served here.
package com.google.android.gms.common.internal;

public final class Objects {
    private Objects() {
    }

    public static boolean equal(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }

    public static int hashCode(Object... objects) {
        return java.util.Arrays.hashCode(objects);
    }
}
