/*
 * Defines a loggable exception for an empty ad response, carrying the AD_RESPONSE_EMPTY SDK error
 * code and a required message.
 */
package unnamed;

import com.vungle.ads.internal.protos.Sdk$SDKError;

public final class AdResponseEmptyException extends LoggableException {
    public AdResponseEmptyException(String str) {
        super(Sdk$SDKError.b.AD_RESPONSE_EMPTY, str, null);
        Preconditions3.checkNotNullParam(str, "message");
    }
}
