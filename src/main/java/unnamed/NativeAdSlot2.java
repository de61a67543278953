package unnamed;

import android.content.Context;

/**
 * The second native-ad slot of the language guide (VeilLoadingFragment): its loader, and `callbackHolder`, the
 * slot's listener that forwards to the screen showing it (`callback`).
 */
public final class NativeAdSlot2 extends AdCallback {
    public static final RemoteConfigEntry adKey = new RemoteConfigEntry(Strings.decode("", ""), Strings.decode("", ""));
    public static final NativeAdSlot2 callbackHolder = new NativeAdSlot2();
    public static final NativeAdLoader loader = new NativeAdLoader() {
        @Override
        public String getLogTag() {
            return Strings.decode("", "");
        }

        @Override
        public String getAdUnitId(Context context) {
            return AdManager.getRemoteConfigString(context, adKey);
        }
    };

    static {
        loader.callback = callbackHolder;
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
