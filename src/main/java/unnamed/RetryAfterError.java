/*
 * Exception for a busy-server retry-after ad response, with a fixed error code and message.
 */
package unnamed;

import com.vungle.ads.internal.protos.Sdk$SDKError;

public final class RetryAfterError extends LoggableException {
    public RetryAfterError() {
        super(Sdk$SDKError.b.AD_RESPONSE_RETRY_AFTER, "Ads retry-after: Server is busy", null);
    }
}
