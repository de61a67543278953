/*
 * Wraps an API request failure message in a loggable exception tagged with the SDK's
 * API_REQUEST_ERROR reason.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import com.vungle.ads.internal.protos.Sdk$SDKError;

public final class ApiRequestException extends LoggableException {
    public ApiRequestException(String message) {
        super(Sdk$SDKError.b.API_REQUEST_ERROR, message, null);
        Intrinsics.checkNotNullParameter(message, "message");
    }
}
