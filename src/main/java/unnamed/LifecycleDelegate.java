package unnamed;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/**
 * The rewarded-ad slot (watch an ad to unlock an item): the loaded ad and the listener of the screen that asked
 * for it (ForwardingAdCallback's default kind forwards the slot's events to `callback`).
 */
public final class LifecycleDelegate {
    public static final LifecycleDelegate INSTANCE = new LifecycleDelegate();
    public static final LifecycleDelegate instance = INSTANCE;
    public static final LifecycleDelegate current = INSTANCE;
    public static AdCallback callback;

    public RewardedAd ad;
    public boolean loading;

    private LifecycleDelegate() {
    }

    /** The screen that waits for the rewarded ad. */
    public static void registerCallback(AdCallback adCallback) {
        callback = adCallback;
    }

    /** The shown ad is used up: the next show needs a new load. */
    public static void reset() {
        INSTANCE.ad = null;
        INSTANCE.loading = false;
    }

    public final void load(Activity activity) {
        final Context context = activity.getApplicationContext();
        if (loading || ad != null) {
            return;
        }
        final ForwardingAdCallback events = new ForwardingAdCallback(2);
        String adUnitId = AdManager.getRemoteConfigString(context, AppConfig2.remoteKey);
        if (adUnitId == null || adUnitId.length() == 0) {
            events.onAdFailed(Strings.decode("", ""));
            return;
        }
        loading = true;
        events.onLoadStart(context);
        RewardedAd.load(context, adUnitId, new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedAd rewardedAd) {
                loading = false;
                ad = rewardedAd;
                events.onAdLoaded(context);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                loading = false;
                ad = null;
                events.onAdFailed(error.getMessage());
            }
        });
    }

    public final void show(Activity activity) {
        final RewardedAd rewardedAd = ad;
        final ForwardingAdCallback events = new ForwardingAdCallback(2);
        if (rewardedAd == null) {
            events.onAdShown(false);
            return;
        }
        final Context context = activity.getApplicationContext();
        rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                events.onAdOpened(context);
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError error) {
                reset();
                events.onAdShown(false);
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                events.onAdClosed();
            }

            @Override
            public void onAdClicked() {
                events.onAdClicked();
            }
        });
        rewardedAd.show(activity, rewardItem -> events.onAdShown(true));
    }

    /** No more ads (the user went Pro): the loaded ad and the listener are dropped. */
    public final void release() {
        RewardedAd rewardedAd = ad;
        if (rewardedAd != null) {
            rewardedAd.setFullScreenContentCallback(null);
        }
        reset();
        callback = null;
    }
}
