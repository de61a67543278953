package unnamed;

import com.google.android.gms.internal.consent_sdk.zzj;

/**
 * Holds the user's consent information (User Messaging Platform) and the helper that acts once it is known.
 * Set up by the splash screen and the launcher trampoline.
 */
public final class ConsentManager {
    private static ConsentManager instance;

    public ConsentHelper helper;
    public zzj consentInformation;

    public static synchronized ConsentManager getInstance() {
        if (instance == null) {
            instance = new ConsentManager();
        }
        return instance;
    }

    /** Whether ads may be requested under the current consent. */
    public boolean canRequestAds() {
        return consentInformation != null && consentInformation.canRequestAds();
    }
}
