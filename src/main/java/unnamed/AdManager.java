/*
 * Coordinates interstitial and banner ads for activities. showAd decides on each call whether an
 * ad flow applies, and otherwise runs the caller's continuation at once. initialize queues
 * callbacks and starts one background initialization. The helpers read remote config, compute an
 * adaptive banner height and show whichever interstitial is loaded. State is shared through static
 * fields: pendingCallbacks (also reachable as initCallbacks) gathers callbacks while initializing
 * is true, and StitchFlow.interstitial together with StitchFlow.callbacks.listener connect a load
 * started here to the callback that later runs onComplete.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineName;
import kotlinx.coroutines.Dispatchers;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;

import com.google.android.gms.ads.AdSize;

import java.util.List;
import java.util.Set;

import photoeditor.ai.photo.editor.photoeditorpro.R;

public final class AdManager {

    /**
     * Callbacks waiting for initialization, in a list created by MiscUtils2 in the static block.
     */
    public static final List pendingCallbacks;
    /** The same list under the name LazyValueProvider uses. */
    public static final List initCallbacks;
    /**
     * Five classes collected into a set in the static block.
     */
    public static final Set excludedActivities;
    /**
     * Set by the initialize call that launches AdsInitTask; while it stays true, later calls only
     * enqueue their callback.
     */
    public static boolean initializing;
    public static boolean showing;
    /**
     * When true, initialize runs its callback at once and never queues it.
     */
    public static boolean adsDisabled;

    public static Activity currentActivity;

    public static final AdManager INSTANCE;

    // Starts loading an interstitial for the activity when ads apply; otherwise runs onComplete directly.
    public static void showAd(HostActivity ad, Function0 onComplete) {
        // b is true when ResultUtils.isInactive reports false; an inactive activity goes straight
        // to onComplete.
        boolean b = !ResultUtils.isInactive(ad);
        boolean inAppReviewFlag;
        if(!b) {
            onComplete.invoke();
            return;
        }
        // Suppressed ads, an ad-free context, or an activity that fails shouldShowAdOnActivity all
        // fall through to the onComplete call at the end.
        inAppReviewFlag = AppState.adsSuppressed;
        if(!inAppReviewFlag) {
            String name = AppConstants.NAME;
            android.content.Context application = AppContext.get();

            Context context = TransitionUtils.getAppContext();
            if(!AdUtils.isAdFree(context,true)) {
                b = shouldShowAdOnActivity(ad);
                if(b) {
                    InterstitialManager interstitialManager = StitchFlow.interstitial;
                    // If an interstitial is already loaded, onComplete runs immediately and a
                    // load-time event is logged instead of a new load.
                    b = interstitialManager.isLoaded();
                    if(b) {
                        onComplete.invoke();
                        ViewUtils2.logEvent(AnalyticsEvent2.Result_I_LoadTime, AppUtils.join("", ""));
                        return;
                    }
                    // Taken before the load starts, so the callback receives the moment loading
                    // began.
                    long currentAdTime = System.currentTimeMillis();

                    // The same BooleanRef and onComplete reach both the AdLoadTask launched on the
                    // activity's lifecycle scope and the AdLoadCallback, which also receives the
                    // launched job and the start time.
                    Ref.BooleanRef holder = new Ref.BooleanRef();
                    AdLoadCallback adListener = new AdLoadCallback(holder, onComplete,
                            AppUtils.launch(LifecycleOwnerKt.getLifecycleScope(ad),
                                    null, null, new AdLoadTask(holder,
                                            onComplete, null), 3), currentAdTime);

                    // Registered before load is called, so it is in place for whatever the load
                    // reports.
                    StitchFlow.callbacks.listener = adListener;
                    interstitialManager.load(ad);
                    return;
                }
            }
        }
        onComplete.invoke();

    }

    public final synchronized void initialize(Context context, Function0 callback) {

        if (adsDisabled) {
            callback.invoke();
            return;
        }

        // The callback is queued before the initializing check, so calls that arrive while
        // initialization runs are still queued, and only the first launches AdsInitTask on the IO
        // dispatcher.
        pendingCallbacks.add(callback);
        if (initializing) return;

        initializing = true;
        AppUtils.launch(AnimatorFactory.createScope(new CoroutineName(AppUtils.join("", ""))), Dispatchers.getIO(), null, new AdsInitTask(context, null), 2);


    }

    /**
     * Converts the display width from pixels to dp (1080 px at density 2.75 gives 392). It then
     * asks the Mobile Ads SDK for the anchored adaptive banner size at that width in the current
     * orientation and returns its height in pixels.
     */
    public static final int getBannerHeight(Activity context) {

        Display display = context.getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);

        int width = (int) (metrics.widthPixels / metrics.density);
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, width);

        Intrinsics.checkNotNullExpressionValue(adSize, "getCurrentOrientationAnc\u2026AdaptiveBannerAdSize(...)");

        return adSize.getHeightInPixels(context);

    }

    /**
     * Returns an empty string for a null entry or while ads are suppressed; otherwise the entry's
     * key and default value go to FlowUtils.getCommonRemoteConfigString.
     */
    public static String getRemoteConfigString(Context context, RemoteConfigEntry adKey) {
        Intrinsics.checkNotNullParameter(context, "context");

        if (adKey == null) return "";

        boolean b = AppState.adsSuppressed;
        String reviewUrl;
        if(!b) {
            reviewUrl = AppUtils.join("", "");
            String adValue = FlowUtils.getCommonRemoteConfigString(context, reviewUrl, adKey.key, adKey.defaultValue);
            Intrinsics.checkNotNullExpressionValue(adValue, "getCommonRemoteConfigString(...)");

            return adValue;
        }

        return "";
    }

    /**
     * Ads are skipped when the integer resource is 1 or less; otherwise they are skipped unless
     * the ConfigStore value equals the joined string.
     */
    public static boolean shouldSkipAds() {
        String name = AppConstants.NAME;
        android.content.Context application = AppContext.get();
        if (TransitionUtils.getAppContext().getResources().getInteger(R.integer.e) <= 1) {
            return true;
        }
        String property = (String) ConfigStore.values.get(AppUtils.join("", ""));
        return !AppUtils.join("", "").equals(property);
    }

    /**
     * Returns true only when there is no network connection and the stored count plus one is 2 or
     * 4. A stored count of 1 gives 2 and true; a count of 2 gives 3 and false.
     */
    public static final boolean shouldShowAdOnActivity(Activity context) {
        Intrinsics.checkNotNullParameter(context, "context");

        if(!NetworkUtils.isConnected(context)) {
            int counter_cur = AppPrefs.getStoredCount(context) + 1;
            if(counter_cur == 2 || counter_cur == 4) {
                return true;
            }
        }
        return false;

    }

    /** Shows the loaded interstitial over the activity (AdManager.showAdForActivity). */
    public static void showAd(Activity context) {
        showAdForActivity(context);
    }

    /** An ad is being shown now. */
    public static boolean isAdShowing(Activity context) {
        return showing;
    }

    /**
     * The main interstitial is preferred; SettingsItem.INSTANCE is tried only when it isn't
     * loaded, and when neither is loaded nothing happens.
     */
    public static void showAdForActivity(Activity context) {
        InterstitialManager interstitialManager = StitchFlow.interstitial;
        if(interstitialManager.isLoaded()) {
                interstitialManager.show(context);
        }
        else if(SettingsItem.INSTANCE.isLoaded()) {
            SettingsItem.INSTANCE.show(context);
            return;
        }
        return;
    }

    static {
        INSTANCE = new AdManager();
        pendingCallbacks = MiscUtils2.synchronizedEmptyList();
        // Both names point to the same list object, so additions through either name are seen
        // through both.
        initCallbacks = pendingCallbacks;
        excludedActivities = ArraysKt.toSet(new Class[]{
                LegalTextFragment.class, FreeTrialFragment.class, SubscriptionFragment.class, ProUnlockFragment.class, ProUpgradeDialog.class
        });
    }
}
