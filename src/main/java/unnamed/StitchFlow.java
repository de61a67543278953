package unnamed;

import android.content.Context;

/**
 * The interstitial slot shown between screens (AdManager.showAd / showAdForActivity): the slot itself and the
 * one-shot listener of the load AdManager.showAd waits for.
 */
public final class StitchFlow extends AdCallback {
    public static final StitchFlow INSTANCE = new StitchFlow();
    /** The slot's listener; `listener` is the load AdManager.showAd waits for (cleared once it is done). */
    public static final StitchFlow callbacks = INSTANCE;
    public static final StitchFlow current = INSTANCE;
    public static final InterstitialManager interstitial = new InterstitialManager() {
        @Override
        public String getLogTag() {
            return Strings.decode("", "");
        }

        @Override
        public String getAdUnitId(Context context) {
            return AdManager.getRemoteConfigString(context, AppConfig2.remoteKey);
        }
    };

    public AdCallback listener;

    static {
        interstitial.callback = INSTANCE;
    }

    private StitchFlow() {
    }

    @Override
    public void onLoadStart(Context context) {
        AdCallback l = listener;
        if (l != null) l.onLoadStart(context);
    }

    @Override
    public void onAdLoaded(Context context) {
        AdCallback l = listener;
        if (l != null) l.onAdLoaded(context);
    }

    @Override
    public void onAdFailed(String error) {
        AdCallback l = listener;
        if (l != null) l.onAdFailed(error);
    }

    @Override
    public void onAdOpened(Context context) {
        AdCallback l = listener;
        if (l != null) l.onAdOpened(context);
    }

    @Override
    public void onAdShown(boolean shown) {
        AdCallback l = listener;
        if (l != null) l.onAdShown(shown);
    }

    @Override
    public void onAdClicked() {
        AdCallback l = listener;
        if (l != null) l.onAdClicked();
    }

    @Override
    public void onAdClosed() {
        AdCallback l = listener;
        if (l != null) l.onAdClosed();
    }

    /** No more ads (the user went Pro): the loaded interstitial is dropped. */
    public final void release() {
        listener = null;
        interstitial.destroy();
    }
}
