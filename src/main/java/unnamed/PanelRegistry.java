package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/** The third banner slot (kind 2 of DeferredAction): the loaded banner is put into the waiting screen's row. */
public final class PanelRegistry {
    public static final PanelRegistry INSTANCE = new PanelRegistry();
    /** Unit id of this banner. */
    public static final RemoteConfigEntry adKey = new RemoteConfigEntry(Strings.decode("", ""), Strings.decode("", ""));
    public static final AdBannerController bannerController = new AdBannerController() {
        @Override
        public String getLogTag() {
            return Strings.decode("", "");
        }

        @Override
        public String getAdUnitId(Context context) {
            return AdManager.getRemoteConfigString(context, adKey);
        }
    };

    private PanelRegistry() {
    }

    /** Puts the loaded banner into the screen's container. */
    public final void attach(HostActivity target, ViewGroup container) {
        bannerController.showAd(target, container);
    }
}
