package unnamed;

import com.vungle.ads.internal.protos.Sdk$SDKError;

/** An ad-SDK error that carries the reason it is logged under. */
public class LoggableException extends Exception {
    public final Sdk$SDKError.b loggableReason;

    public LoggableException(Sdk$SDKError.b loggableReason, String message, Throwable cause) {
        super(message, cause);
        this.loggableReason = loggableReason;
    }
}
