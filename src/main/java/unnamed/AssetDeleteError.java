/*
 * Loggable exception for a failed asset deletion, carrying the SDK's ASSET_FAILED_TO_DELETE reason
 * and a required non-null message.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import com.vungle.ads.internal.protos.Sdk$SDKError;

/**
 * Exception when failed to delete asset.
 *
 */

public final class AssetDeleteError extends LoggableException {

    public AssetDeleteError(String str) {
        super(Sdk$SDKError.b.ASSET_FAILED_TO_DELETE, str, null);
        Intrinsics.checkNotNullParameter(str, "message");
    }
}
