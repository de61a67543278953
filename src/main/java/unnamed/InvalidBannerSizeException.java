/*
 * Exception carrying the SDK error BANNER_VIEW_INVALID_SIZE, with a message made of a fixed prefix
 * and an optional detail string.
 */
package unnamed;

import com.vungle.ads.internal.protos.Sdk$SDKError;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class InvalidBannerSizeException extends LoggableException {
    public InvalidBannerSizeException() {
        this(null, 1, null);
    }

    public InvalidBannerSizeException(String str, int i, DefaultConstructorMarker marker) {
        // Bit 0 of the mask marks str as defaulted, so it becomes null.
        this((i & 1) != 0 ? null : str);
    }

    public InvalidBannerSizeException(String str) {
        super(Sdk$SDKError.b.BANNER_VIEW_INVALID_SIZE, ListUtils.concat("Invalidate size for banner ad: ", str), null);
    }
}
