package unnamed;

import android.app.Activity;
import android.content.Context;

/**
 * The app-open ad slot (shown when the app comes back to the foreground); it is prepared (loaded) when a screen
 * of the app resumes. ForwardingAdCallback kind 1 is its listener.
 */
public final class AppLifecycleState extends AppOpenAdManager {
    public static final AppLifecycleState INSTANCE = new AppLifecycleState();
    public static final AppLifecycleState shared = INSTANCE;
    /** A screen's own listener of the app-open slot (told by ForwardingAdCallback kind 1 when the ad loads or fails). */
    public static AdCallback listener;
    /** Unit id of the app-open ad. */
    public static final RemoteConfigEntry adKey = new RemoteConfigEntry(Strings.decode("", ""), Strings.decode("", ""));

    static {
        INSTANCE.callback = new ForwardingAdCallback(1);
    }

    private AppLifecycleState() {
    }

    @Override
    public String getLogTag() {
        return Strings.decode("", "");
    }

    @Override
    public String getAdUnitId(Context context) {
        return AdManager.getRemoteConfigString(context, adKey);
    }

    /** Loads the ad unless one is ready or loading. */
    public final void prepare(Activity activity) {
        loadAd(activity);
    }
}
