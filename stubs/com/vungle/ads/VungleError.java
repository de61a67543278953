// Stand-in for the Vungle (Liftoff) ads SDK (com.vungle.ads), not served here.
// It loads no ad: every load reports a "no fill" error to the listener, as the SDK does when no ad is available.
package com.vungle.ads;

public class VungleError extends Exception {
    public static final int NO_SERVE = 10001;
    public static final int SDK_NOT_INITIALIZED = 6;

    private final int code;
    private final String errorMessage;

    public VungleError(int code, String errorMessage) {
        super(errorMessage);
        this.code = code;
        this.errorMessage = errorMessage;
    }

    public int getCode() {
        return code;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
