/*
 * Supplies a singleton interstitial whose callback is a RemoteSetting named by its log tag.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

public final class SettingsItem extends InterstitialManager {
    public static final SettingsItem INSTANCE;
    public static final RemoteSetting defaultPreference;

    static {
        // INSTANCE must exist before getLogTag can be called on it for the preference.
        INSTANCE = new SettingsItem();
        defaultPreference = new RemoteSetting(SettingsItem.INSTANCE.getLogTag());
        INSTANCE.callback = defaultPreference;
    }

    @Override
    public final String getLogTag() {
        return RuntimeSupport.decode("", "");
    }

    @Override
    public final String getAdUnitId(Context context) {
        // Debuggable builds choose one of two fixed ids, each with chance 0.5; other builds read
        // the id from remote config under AppConfig2.remoteKey.
        if (Analytics2.isDebuggable(context)) {
            if (Math.random() < 0.5)
                return RuntimeSupport.decode("", "");
            return RuntimeSupport.decode("", "");
        }
        AdManager adManager = AdManager.INSTANCE;
        AppConfig2.INSTANCE.getClass();
        return AdManager.getRemoteConfigString(context, AppConfig2.remoteKey);
    }

    /** The splash gave up waiting for this ad: its listener goes on as after a failed load. */
    public final void launch(Activity activity) {
        AdCallback adCallback = callback;
        // Reports failure only if the ad has not loaded by the time this runs.
        if (adCallback != null && !isLoaded()) {
            adCallback.onAdFailed(getLogTag());
        }
    }
}
