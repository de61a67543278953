package unnamed;

import android.content.Context;

/**
 * The first native-ad slot of the language guide (VeilLoadingFragment): its loader, and `callbackHolder`, the
 * slot's listener that forwards to the screen showing it (`callback`). NativeAdSlot2, the second slot, shares it.
 */
public class NativeAdSlot extends AdCallback {
    public static final RemoteConfigEntry adKey = new RemoteConfigEntry(Strings.decode("", ""), Strings.decode("", ""));
    public static final NativeAdSlot callbackHolder = new NativeAdSlot();
    public static final NativeAdLoader loader = newLoader(adKey, callbackHolder);

    /** A loader whose ad unit is the remote-config value of {@code key}, reporting to {@code slot}. */
    static NativeAdLoader newLoader(RemoteConfigEntry key, NativeAdSlot slot) {
        NativeAdLoader slotLoader = new NativeAdLoader() {
            @Override
            public String getLogTag() {
                return Strings.decode("", "");
            }

            @Override
            public String getAdUnitId(Context context) {
                return AdManager.getRemoteConfigString(context, key);
            }
        };
        slotLoader.callback = slot;
        return slotLoader;
    }

    public AdCallback callback;

    @Override
    public void onLoadStart(Context context) {
        AdCallback c = callback;
        if (c != null) c.onLoadStart(context);
    }

    @Override
    public void onAdLoaded(Context context) {
        AdCallback c = callback;
        if (c != null) c.onAdLoaded(context);
    }

    @Override
    public void onAdFailed(String error) {
        AdCallback c = callback;
        if (c != null) c.onAdFailed(error);
    }

    @Override
    public void onAdShown(boolean shown) {
        AdCallback c = callback;
        if (c != null) c.onAdShown(shown);
    }

    @Override
    public void onAdImpression() {
        AdCallback c = callback;
        if (c != null) c.onAdImpression();
    }

    @Override
    public void onAdClicked() {
        AdCallback c = callback;
        if (c != null) c.onAdClicked();
    }
}
