// Stand-in for the Vungle (Liftoff) SDK's protobuf message Sdk.SDKError (com.vungle.ads.internal.protos), not served here.
// Only the reason enum the error classes name.
package com.vungle.ads.internal.protos;

public final class Sdk$SDKError {
    private Sdk$SDKError() {
    }

    /** Why the SDK reports an error. */
    public enum b {
        AD_NOT_LOADED,
        AD_RESPONSE_EMPTY,
        AD_RESPONSE_RETRY_AFTER,
        API_REQUEST_ERROR,
        ASSET_FAILED_TO_DELETE,
        BANNER_VIEW_INVALID_SIZE,
        INVALID_BID_PAYLOAD,
        INVALID_WATERFALL_PLACEMENT_ID,
        SDK_NOT_INITIALIZED
    }
}
