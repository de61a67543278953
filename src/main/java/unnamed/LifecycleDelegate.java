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
    /** The screen's own listeners of the slot (told besides `callback`). */
    public static AdCallback listener;
    public static AdCallback activeCallback;
    /** The screen's pending show request, dropped with the screen. */
    public static Object pendingAd;

    public RewardedAd ad;
    public boolean loading;

    private LifecycleDelegate() {
    }

    /** The screen that waits for the rewarded ad. */
    public static void registerCallback(AdCallback adCallback) {
        callback = adCallback;
    }

    /** The unlock page told when the user earned the reward. */
    public static AdEventListener rewardListener;
    /** A reward earned while the page was covered by the ad: given to it when it is back (flushPending). */
    public static AdEventListener pendingListener;

    public static void register(AdEventListener listener) {
        rewardListener = listener;
    }

    public static void registerCallback(AdEventListener listener) {
        register(listener);
    }

    /** The page is back in front: a reward earned meanwhile unlocks its item now. */
    public static void flushPending() {
        AdEventListener pending = pendingListener;
        pendingListener = null;
        if (pending != null) {
            pending.markStarted();
        }
    }

    public static void resumeAds() {
        flushPending();
    }

    public static void setListener(AdCallback adListener) {
        listener = adListener;
    }

    /** Starts loading the ad for the screen in front. */
    public static void start() {
        android.app.Activity activity = AdManager.currentActivity;
        if (activity != null) {
            INSTANCE.load(activity);
        }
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
        final AdCallback events = new SlotEvents();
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
        final AdCallback events = new SlotEvents();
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
        rewardedAd.show(activity, rewardItem -> {
            events.onAdShown(true);
            pendingListener = rewardListener;
        });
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

    /** The slot's events go to `callback` (through ForwardingAdCallback) and to the screen's `listener`. */
    private static final class SlotEvents extends AdCallback {
        private final ForwardingAdCallback forward = new ForwardingAdCallback(2);

        @Override
        public void onLoadStart(Context context) {
            forward.onLoadStart(context);
            AdCallback l = listener;
            if (l != null) l.onLoadStart(context);
            AdCallback a = activeCallback;
            if (a != null) a.onLoadStart(context);
        }

        @Override
        public void onAdLoaded(Context context) {
            forward.onAdLoaded(context);
            AdCallback l = listener;
            if (l != null) l.onAdLoaded(context);
            AdCallback a = activeCallback;
            if (a != null) a.onAdLoaded(context);
        }

        @Override
        public void onAdFailed(String error) {
            forward.onAdFailed(error);
            AdCallback l = listener;
            if (l != null) l.onAdFailed(error);
            AdCallback a = activeCallback;
            if (a != null) a.onAdFailed(error);
        }

        @Override
        public void onAdOpened(Context context) {
            forward.onAdOpened(context);
            AdCallback l = listener;
            if (l != null) l.onAdOpened(context);
            AdCallback a = activeCallback;
            if (a != null) a.onAdOpened(context);
        }

        @Override
        public void onAdShown(boolean shown) {
            forward.onAdShown(shown);
            AdCallback l = listener;
            if (l != null) l.onAdShown(shown);
            AdCallback a = activeCallback;
            if (a != null) a.onAdShown(shown);
        }

        @Override
        public void onAdClicked() {
            forward.onAdClicked();
            AdCallback l = listener;
            if (l != null) l.onAdClicked();
            AdCallback a = activeCallback;
            if (a != null) a.onAdClicked();
        }

        @Override
        public void onAdClosed() {
            forward.onAdClosed();
            AdCallback l = listener;
            if (l != null) l.onAdClosed();
            AdCallback a = activeCallback;
            if (a != null) a.onAdClosed();
        }
    }
}
