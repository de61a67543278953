/*
 * Reports an SDK error reason with a message through LoggableException, passing null as the third
 * argument, and requires both the reason and the message to be non-null.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import com.vungle.ads.internal.protos.Sdk$SDKError;

public final class SdkErrorException extends LoggableException{

    public SdkErrorException(Sdk$SDKError.b loggableReason, String message) {
        super(loggableReason, message, null);
        Intrinsics.checkNotNullParameter(loggableReason, "loggableReason");
        Intrinsics.checkNotNullParameter(message, "message");
    }
}
