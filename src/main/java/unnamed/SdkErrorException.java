package unnamed;

import com.vungle.ads.internal.protos.Sdk$SDKError;

public final class SdkErrorException extends LoggableException{

    public SdkErrorException(Sdk$SDKError.b loggableReason, String message) {
        super(loggableReason, message, null);
        Intrinsics.k(loggableReason, "loggableReason");
        Intrinsics.k(message, "message");
    }
}
