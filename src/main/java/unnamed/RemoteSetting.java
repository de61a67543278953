/*
 * Forwards every ad callback of the slot to pendingAction, reading the field once into a local and
 * skipping the call when it is null. Only a load success and a load failure are also logged under
 * the tag. The rest are passed on without logging, so while no screen is waiting those events are
 * simply lost.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

/**
 * The listener of the splash screen's interstitial (SettingsItem): it logs the slot's events under the slot's name
 * and hands them to the screen waiting for the ad ({@link #pendingAction}).
 */
public final class RemoteSetting extends AdCallback {
    public final String tag;
    /**
     * The screen waiting for the ad; it can be replaced or cleared at any time, which is why each
     * callback reads it only once.
     */
    public AdCallback pendingAction;

    public RemoteSetting(String tag) {
        this.tag = tag;
    }

    @Override
    public void onLoadStart(Context context) {
        // Using a local copy means the null check and the call see the same object, even if the
        // field changes in between.
        AdCallback action = pendingAction;
        if (action != null) action.onLoadStart(context);
    }

    @Override
    public void onAdLoaded(Context context) {
        Log.d(tag, Strings.decode("", ""));
        AdCallback action = pendingAction;
        if (action != null) action.onAdLoaded(context);
    }

    @Override
    public void onAdFailed(String error) {
        // A failure logs its error text after the fixed message, so the reason shows in the log
        // even when nobody is listening.
        Log.d(tag, Strings.decode("", "") + error);
        AdCallback action = pendingAction;
        if (action != null) action.onAdFailed(error);
    }

    @Override
    public void onAdOpened(Context context) {
        AdCallback action = pendingAction;
        if (action != null) action.onAdOpened(context);
    }

    @Override
    public void onAdShown(boolean shown) {
        AdCallback action = pendingAction;
        if (action != null) action.onAdShown(shown);
    }

    @Override
    public void onAdImpression() {
        AdCallback action = pendingAction;
        if (action != null) action.onAdImpression();
    }

    @Override
    public void onAdClicked() {
        AdCallback action = pendingAction;
        if (action != null) action.onAdClicked();
    }

    @Override
    public void onAdClosed() {
        AdCallback action = pendingAction;
        if (action != null) action.onAdClosed();
    }
}
