/*
 * Exception carrying a given SDK error reason and message, with no cause.
 */
package unnamed;

import com.vungle.ads.internal.protos.Sdk$SDKError;

public final class SdkInitException extends LoggableException {
    public SdkInitException(Sdk$SDKError.b reason, String message) {
        super(reason, message, null);
    }
}
