/*
 * Receives the app's activity lifecycle events and reacts according to mode. A mode-0 instance
 * forwards resume and pause to a static ForegroundStateListener as codes 1 and 2. Any other mode
 * tracks the current activity in AdManager, starts splash or language-guide tasks and may show
 * interstitials on creation, fills the R.id.d0 banner container on resume and empties the banner
 * containers on stop. State is shared through static fields of AdManager, AppState and this class,
 * and ad and banner work in onActivityCreated and onActivityResumed is skipped while
 * AppState.adFree is set.
 */
package unnamed;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.LifecycleOwner;
import kotlin.Unit;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import photoeditor.ai.photo.editor.photoeditorpro.R;
import photoeditor.ai.photo.editor.photoeditorpro.activity.BaseActivity;
import photoeditor.ai.photo.editor.photoeditorpro.activity.EditImageActivity;
import photoeditor.ai.photo.editor.photoeditorpro.activity.GuideLanguageActivity;
import photoeditor.ai.photo.editor.photoeditorpro.activity.ImageFreeActivity;
import photoeditor.ai.photo.editor.photoeditorpro.activity.ImageGalleryActivity;
import photoeditor.ai.photo.editor.photoeditorpro.activity.ImageSaveActivity;
import photoeditor.ai.photo.editor.photoeditorpro.activity.ImageStitchActivity;
import photoeditor.ai.photo.editor.photoeditorpro.activity.MainActivity;
import photoeditor.ai.photo.editor.photoeditorpro.activity.SplashActivity;

public final class LifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    /**
     * Shared mode-0 instance, so it only reports foreground changes and never touches ads.
     */
    public static final LifecycleCallbacks instance = new LifecycleCallbacks(0);
    /**
     * Set to true only when a mode-0 resume finds no listener registered; nothing in this class
     * sets it back to false.
     */
    public static boolean wasBackgrounded;
    /**
     * Optional receiver of mode-0 events; while it is null, resumes set wasBackgrounded instead.
     */
    public static ForegroundStateListener lifecycleListener;
    // 0 reports foreground state to the lifecycle listener; any other value drives ads and banners
    public final int mode;

    public static LifecycleCallbacks getInstance() {
        return instance;
    }

    public LifecycleCallbacks(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        int mode = this.mode;
        NullChecks.checkParam(activity, "activity");
        switch (mode) {
            case 0:
                break;
            default:
                // Recorded before the ad-free check, so AdManager knows the latest created
                // activity even for ad-free users.
                AdManager.currentActivity = activity;
                if (AppState.adFree) {
                    break;
                }
                if (activity instanceof SplashActivity) {
                    // Only on a fresh start; a splash re-created with saved state does not launch
                    // the task a second time.
                    if (savedInstanceState == null) {
                        Strings.launch(LifecycleOwnerKt.getLifecycleScope((LifecycleOwner) activity), null, null, new SplashStartTask(activity, null), 3);
                    }
                    break;
                }
                if (activity instanceof GuideLanguageActivity) {
                    Strings.launch(LifecycleOwnerKt.getLifecycleScope((LifecycleOwner) activity), null, null, new LanguageGuideTask(2, null), 3);
                    break;
                }
                // MainActivity shows an ad only when its intent carries the boolean flag as true;
                // a missing extra defaults to false, meaning no ad.
                if (activity instanceof MainActivity) {
                    if (((MainActivity) activity).getIntent()
                            .getBooleanExtra(Strings.decode("", ""), false)) {
                        AdManager adManager = AdManager.INSTANCE;
                        AdManager.showAd(activity);
                    }
                    break;
                }
                if (activity instanceof ImageGalleryActivity) {
                    // Gallery ads need both a fresh create and the intent flag, so a rotation or
                    // other re-creation shows no second ad.
                    if (savedInstanceState == null && ((ImageGalleryActivity) activity).getIntent()
                            .getBooleanExtra(Strings.decode("", ""), false)) {
                        // Prefer the StitchFlow interstitial; if it is not loaded, try the
                        // SettingsItem one; if neither is loaded, nothing is shown and the
                        // activity opens normally.
                        InterstitialManager primarySlot = StitchFlow.interstitial;
                        if (primarySlot.isLoaded()) {
                            primarySlot.show(activity);
                            break;
                        }
                        InterstitialManager fallbackSlot = SettingsItem.INSTANCE;
                        if (fallbackSlot.isLoaded()) {
                            fallbackSlot.show(activity);
                        }
                    }
                    break;
                }
                // Any activity other than the free, stitch and edit screens ends here, and of
                // those only ImageSaveActivity on a fresh create may show an ad.
                if (!(activity instanceof ImageFreeActivity) && !(activity instanceof ImageStitchActivity)
                        && !(activity instanceof EditImageActivity)) {
                    if (activity instanceof ImageSaveActivity && savedInstanceState == null) {
                        String appName = AppStrings.name;
                        android.content.Context application = AppContext.get();
                        // The preference defaults to true when unset, so an ad appears only after
                        // it was stored as false, no ad is already showing and ad-free mode is
                        // off.
                        if (!Prefs.getBoolean(PrefKeys.saveScreenKey(), true) && !AdManager.isAdShowing(activity) && !AppState.adFree) {
                            AdManager adManager = AdManager.INSTANCE;
                            AdManager.showAd(activity);
                        }
                    }
                    break;
                }
                // Editor screens on a fresh create: if the first intent flag is true an ad is
                // shown and the second flag is not consulted.
                if (savedInstanceState == null) {
                    if (activity.getIntent().getBooleanExtra(Strings.decode("", ""), false)) {
                        AdManager adManager = AdManager.INSTANCE;
                        AdManager.showAd(activity);
                        break;
                    }
                    if (activity.getIntent().getBooleanExtra(Strings.decode("", ""), false)) {
                        Intent intent = activity.getIntent();
                        if (intent != null) {
                            intent.getIntExtra(Strings.decode("", ""), -1);
                        }
                    }
                }
                break;
        }
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        // Both modes do nothing here beyond the null check on the activity.
        switch (mode) {
            case 0:
                NullChecks.checkParam(activity, "activity");
                return;
            default:
                NullChecks.checkParam(activity, "activity");
                return;
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        switch (this.mode) {
            case 0: {
                NullChecks.checkParam(activity, "activity");
                ForegroundStateListener listener = LifecycleCallbacks.lifecycleListener;
                Unit result;
                // result stays null only when no listener is registered, and that is the one case
                // that marks wasBackgrounded.
                if (listener != null) {
                    listener.dispatch(1);
                    result = Unit.INSTANCE;
                } else {
                    result = null;
                }
                if (result == null) {
                    wasBackgrounded = true;
                }
                return;
            }
            default:
                NullChecks.checkParam(activity, "activity");
                // Set again on resume, so returning to an earlier activity makes it the current
                // one for AdManager once more.
                AdManager.currentActivity = activity;
                // Only BaseActivity screens get banners; other activities just update the current
                // activity.
                if (activity instanceof BaseActivity) {
                    AppState.isPaused = false;
                    if (!AppState.adFree) {
                        // AppLifecycleState is prepared only while DeviceCheck reports a count of
                        // zero or less.
                        if (DeviceCheck.getCount() <= 0) {
                            AppLifecycleState.shared.prepare(activity);
                        }
                        BaseActivity baseActivity = (BaseActivity) activity;
                        // Main and gallery screens load their banner in a coroutine tied to the
                        // activity's lifecycle; editor screens inflate straight into R.id.d0 with
                        // true, the save screen with false, and any other BaseActivity gets no
                        // banner here.
                        if (!(baseActivity instanceof MainActivity) && !(baseActivity instanceof ImageGalleryActivity)) {
                            boolean isEditor = baseActivity instanceof EditImageActivity;
                            BannerLayoutHelper helper = BannerLayoutHelper.INSTANCE;
                            if (!isEditor && !(baseActivity instanceof ImageStitchActivity) && !(baseActivity instanceof ImageFreeActivity)) {
                                if (baseActivity instanceof ImageSaveActivity) {
                                    // findViewById returns null when the layout has no such
                                    // container, and then no banner is inflated.
                                    ViewGroup layout = (ViewGroup) ((ImageSaveActivity) activity).findViewById(R.id.d0);
                                    if (layout != null) {
                                        helper.inflateInto((HostActivity) activity, layout, false);
                                    }
                                }
                            } else {
                                HostActivity host = (HostActivity) activity;
                                ViewGroup layout = (ViewGroup) host.findViewById(R.id.d0);
                                if (layout != null) {
                                    helper.inflateInto(host, layout, true);
                                }
                            }
                        } else {
                            ViewGroup layout = (ViewGroup) ((HostActivity) activity).findViewById(R.id.d0);
                            if (layout != null) {
                                Strings.launch(LifecycleOwnerKt.getLifecycleScope((LifecycleOwner) activity), null, null, new ActivityViewSetup(activity, layout, null), 3);
                            }
                        }
                    }
                }
                return;
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        switch (mode) {
            case 0: {
                NullChecks.checkParam(activity, "activity");
                ForegroundStateListener appLifecycleObserver = lifecycleListener;
                if (appLifecycleObserver != null) {
                    appLifecycleObserver.dispatch(2);
                }
                return;
            }
            default:
                NullChecks.checkParam(activity, "activity");
                return;
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        switch (mode) {
            case 0:
                NullChecks.checkParam(activity, "activity");
                return;
            default: {
                NullChecks.checkParam(activity, "activity");
                // Both banner containers are emptied so ad views do not stay attached to a stopped
                // activity; the next resume refills R.id.d0 for the screens handled there.
                ViewGroup viewTop = (ViewGroup) activity.findViewById(R.id.d0);
                if (viewTop != null) {
                    viewTop.removeAllViews();
                }

                ViewGroup viewBottom = (ViewGroup) activity.findViewById(R.id.d1);
                if (viewBottom != null) {
                    viewBottom.removeAllViews();
                }
                return;
            }
        }
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        switch (mode) {
            case 0:
                NullChecks.checkParam(activity, "activity");
                NullChecks.checkParam(outState, "outState");
                return;
            default:
                NullChecks.checkParam(activity, "activity");
                NullChecks.checkParam(outState, "outState");
                return;
        }
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        int mode = this.mode;
        NullChecks.checkParam(activity, "activity");
        switch (mode) {
            case 0:
                break;
            default: {
                AdManager adManager = AdManager.INSTANCE;
                // Cleared only if the destroyed activity is still the current one; a newer
                // activity that was created or resumed before this destroy stays recorded.
                if (AdManager.currentActivity == activity) {
                    AdManager.currentActivity = null;
                }
                break;
            }
        }
    }
}
