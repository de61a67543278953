/*
 * Ad load error for a placement whose header bidding status doesn't match the load call, carrying
 * the invalid waterfall placement ID code and a message that starts with the given name.
 */
package unnamed;

import com.vungle.ads.internal.protos.Sdk$SDKError;

public final class HeaderBiddingStatusException extends LoggableException {
    public HeaderBiddingStatusException(String name) {
        super(Sdk$SDKError.b.INVALID_WATERFALL_PLACEMENT_ID, ListUtils.concat(name, " header bidding status does not match with loadAd parameters"), null);
    }
}
