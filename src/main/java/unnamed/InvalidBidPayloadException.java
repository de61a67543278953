/*
 * Exception with a fixed INVALID_BID_PAYLOAD reason and a fixed message, created with no cause.
 */
package unnamed;

import com.vungle.ads.internal.protos.Sdk$SDKError;

public final class InvalidBidPayloadException extends LoggableException {
    public InvalidBidPayloadException() {
        super(Sdk$SDKError.b.INVALID_BID_PAYLOAD, "Unable to create data object from payload string.", null);
    }
}
