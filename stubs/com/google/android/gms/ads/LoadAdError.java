// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads, play-services-ads), which is not served here.
// It loads no ad: every load reports "no fill" through the callbacks, as the SDK does when no ad is available.
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {
    private final ResponseInfo responseInfo;

    public LoadAdError(int code, String message, String domain, AdError cause, ResponseInfo responseInfo) {
        super(code, message, domain, cause);
        this.responseInfo = responseInfo;
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    /** The answer of this stand-in to every load: no ad available. */
    public static LoadAdError noFill() {
        return new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads", null, null);
    }
}
