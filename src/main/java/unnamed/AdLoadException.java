/*
 * Reports that an ad object could not be retrieved, using the AD_NOT_LOADED error code with an
 * optional detail added after a fixed message.
 */
package unnamed;

import com.vungle.ads.internal.protos.Sdk$SDKError;

/**
 * Thrown when the ad object could not be retrieved.
 */
public final class AdLoadException extends LoggableException {
    public AdLoadException() {
        this(null, 1, null);
    }

    public AdLoadException(String str, int i, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        // Bit 0 of the mask marks the string as defaulted, so a mask of 1 passes null whatever str
        // holds.
        this((i & 1) != 0 ? null : str);
    }

    public AdLoadException(String str) {
        super(Sdk$SDKError.b.AD_NOT_LOADED, ExceptionFactory.concat("Failed to retrieve the ad object: ", str), null);
    }
}
