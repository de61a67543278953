package unnamed;

import com.vungle.ads.internal.protos.Sdk$SDKError;

public final class InvalidBannerSizeException extends AdSdkError {
    public InvalidBannerSizeException() {
        this(null, 1, null);
    }

    public InvalidBannerSizeException(String str, int i, DefaultArgsMarker marker) {
        this((i & 1) != 0 ? null : str);
    }

    public InvalidBannerSizeException(String str) {
        super(Sdk$SDKError.b.BANNER_VIEW_INVALID_SIZE, StringHelpers.concat("Invalidate size for banner ad: ", str), null);
    }
}
