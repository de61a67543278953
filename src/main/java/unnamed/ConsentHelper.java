package unnamed;

import android.content.Context;

/**
 * Acts on the answer of a consent update: once consent allows it, the ad SDKs are started.
 */
public class ConsentHelper {
    public static final String TAG = Strings.decode("", "");
    public static volatile boolean consentKnown;

    /** The consent update finished; {@code canRequestAds} tells whether ads may load. */
    public void onConsentReady(Context context, boolean canRequestAds) {
        consentKnown = true;
        Logger2.log(TAG, "consent ready, canRequestAds=" + canRequestAds);
        if (canRequestAds) {
            AdManager.INSTANCE.initialize(context.getApplicationContext(), () -> kotlin.Unit.INSTANCE);
        }
    }

    /** The consent update failed: the consent is unknown again. */
    public static void reset() {
        consentKnown = false;
    }
}
