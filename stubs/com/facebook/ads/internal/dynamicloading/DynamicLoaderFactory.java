// Stand-in for the Meta Audience Network SDK (com.facebook.ads), not served here. It loads no ad.
package com.facebook.ads.internal.dynamicloading;

public final class DynamicLoaderFactory {
    private DynamicLoaderFactory() {
    }

    /** Message of a failed SDK load. */
    public static String createErrorMessage(Throwable throwable) {
        return "Can't load Audience Network SDK: " + (throwable == null ? "unknown error" : throwable.toString());
    }
}
