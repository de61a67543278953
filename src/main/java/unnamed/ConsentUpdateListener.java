/*
 * On a successful consent update, passes the manager's current canRequestAds answer to its helper.
 * The helper then records that consent is known and starts the ad SDKs when ads are allowed.
 */
package unnamed;

import android.content.Context;

import com.google.android.ump.ConsentInformation;

/**
 * Called when the consent information was updated: hands the result to the manager's helper.
 */
public final class ConsentUpdateListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final ConsentManager manager;
    public final Context context;
    public final boolean fromSettings;
    public final int source;

    public ConsentUpdateListener(ConsentManager manager, Context context, boolean fromSettings, int source) {
        this.manager = manager;
        this.context = context;
        this.fromSettings = fromSettings;
        this.source = source;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        // The helper is read when the callback runs, not at construction; if none is set yet, the
        // update result is dropped.
        ConsentHelper helper = manager.helper;
        if (helper != null) {
            // canRequestAds answers false while the manager holds no consent information.
            helper.onConsentReady(context, manager.canRequestAds());
        }
    }
}
