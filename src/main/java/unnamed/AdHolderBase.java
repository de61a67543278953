package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.ads.AdValue;

/** Common state of one ad slot: its ad unit, whether a load is running, and the listener told about it. */
public abstract class AdHolderBase {
    public boolean loading;
    public AdCallback callback;

    /** Name of the slot in the log. */
    public abstract String getLogTag();

    /** Ad unit id of the slot; empty when no ad is to be loaded. */
    public abstract String getAdUnitId(Context context);

    /** No load without an ad unit for the slot. */
    public boolean isAdDisabled(Context context) {
        return TextUtils.isEmpty(getAdUnitId(context));
    }

    /** A load that was skipped counts as failed for the listener. */
    public void onAdDisabled(Context context) {
        AdCallback adCallback = this.callback;
        if (adCallback != null) {
            adCallback.onAdFailed(getLogTag() + Strings.decode("", ""));
        }
    }

    /** Logs the revenue the ad network reports for a shown ad. */
    public void logAdValue(Context context, AdValue adValue, String adUnitId, String adapterClassName, String format) {
        Log.d(getLogTag(), Strings.decode("", "") + format + adUnitId + adapterClassName + adValue.getValueMicros() + adValue.getCurrencyCode());
    }
}
