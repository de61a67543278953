package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The second banner slot (the one ActivityViewSetup puts into a screen): its ad view controller and the
 * listeners of the screens waiting for it (ForwardingAdCallback kind 0 forwards the slot's events to them).
 */
public final class ListenerRegistry {
    public static final ListenerRegistry INSTANCE = new ListenerRegistry();
    public static final CopyOnWriteArrayList<AdCallback> listeners = new CopyOnWriteArrayList<>();
    public static final AdBannerController bannerController = new AdBannerController() {
        @Override
        public String getLogTag() {
            return Strings.decode("", "");
        }

        @Override
        public String getAdUnitId(Context context) {
            return AdManager.getRemoteConfigString(context, AppConfig2.configKey);
        }
    };

    static {
        bannerController.callback = new ForwardingAdCallback(0);
    }

    private ListenerRegistry() {
    }

    /** A screen waits for the banner: it is told when the banner is loaded (and then attaches it). */
    public static void register(AdCallback listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /** Puts the loaded banner into the screen's container. */
    public final void attach(HostActivity target, ViewGroup container) {
        bannerController.showAd(target, container);
    }

    /** No more ads (the user went Pro): the banner is destroyed and the waiting screens are dropped. */
    public final void release(Activity activity) {
        listeners.clear();
        bannerController.destroyAd(activity.getApplicationContext());
    }
}
