package unnamed;

import android.app.Activity;

/** Whether an ad may be shown over a screen. */
public final class AdChecks {

    private AdChecks() {
    }

    /** Ads are for users without Pro. */
    public static boolean isAdEligible(Activity activity) {
        return !NetworkUtils.isAdFree(activity);
    }
}
