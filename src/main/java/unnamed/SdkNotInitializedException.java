/*
 * Loggable exception that always carries the SDK's SDK_NOT_INITIALIZED error code together with
 * the given non-null message.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import com.vungle.ads.internal.protos.Sdk$SDKError;

public final class SdkNotInitializedException extends LoggableException {
  public SdkNotInitializedException(String message) {
    super(Sdk$SDKError.b.SDK_NOT_INITIALIZED, message, null);
    Intrinsics.checkNotNullParameter(message, "message");
  }
}
