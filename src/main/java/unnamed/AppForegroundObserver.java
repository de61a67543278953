/*
 * Decides, each time onStart follows an onStop, whether to show an app-open ad or launch
 * BackActivity. onStop raises AdManager.showing and onStart consumes it, so one stop yields at
 * most one attempt. The attempt is skipped when skipNextAppOpen is set (cleared in the same step)
 * or appOpenSuppressed is set. It is also skipped when the current activity shows an excluded
 * fragment, is a SplashActivity or BackActivity, or carries a true boolean extra, or when the
 * configured interval since a stored time has not passed. Otherwise a loaded ad is shown, or
 * BackActivity is started if eligible.
 */
package unnamed;
import androidx.lifecycle.LifecycleOwner;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;

import androidx.fragment.app.Fragment;

import java.util.Iterator;
import java.util.List;

import photoeditor.ai.photo.editor.photoeditorpro.activity.AiPhotoEditorApplication;
import photoeditor.ai.photo.editor.photoeditorpro.activity.BaseActivity;
import photoeditor.ai.photo.editor.photoeditorpro.activity.BackActivity;
import photoeditor.ai.photo.editor.photoeditorpro.activity.SplashActivity;

public final class AppForegroundObserver implements androidx.lifecycle.DefaultLifecycleObserver {
    @Override
    public final void onCreate(LifecycleOwner host) {

    }

    @Override
    public final void onResume(LifecycleOwner host) {
    }

    @Override
    public final void onPause(LifecycleOwner host) {
    }

    @Override
    public final void onDestroy(LifecycleOwner host) {
    }

    @Override
    public final void onStart(LifecycleOwner host) {
        String strDecode = Strings.decode("", "");
        Activity activity2 = AdManager.currentActivity;
        String name = (activity2 != null) ? activity2.getClass().getSimpleName() : null;
        ExceptionFactory.logDetails("", "", new StringBuilder(), name, strDecode);

        // Runs only when onStop has set showing since this branch last ran; clearing it first
        // keeps the checks below to once per stop.
        if (AdManager.showing) {
            AdManager.showing = false;

            ViewUtils2.logInfo(Strings.decode("", ""));

            // A single skip is consumed here, so the following start proceeds normally.
            if (AppState.skipNextAppOpen) {
                AppState.skipNextAppOpen = false;
                return;
            }
            Activity activity3 = AdManager.currentActivity;
            BaseActivity baseActivity = activity3 instanceof BaseActivity
                    ? (BaseActivity) activity3 : null;
            // A current activity that is null or not a BaseActivity ends the attempt with nothing
            // shown.
            if (baseActivity != null) {
                List fragments = baseActivity.getSupportFragmentManager().getFragments();
                // No app-open ad while an excluded fragment is shown
                if (!fragments.isEmpty()) {
                    Iterator it = fragments.iterator();
                    while (it.hasNext()) {
                        if (AdManager.excludedActivities.contains(((Fragment) it.next()).getClass())) {
                            return;
                        }
                    }
                }
                if (AppState.appOpenSuppressed || (baseActivity instanceof SplashActivity) || (baseActivity instanceof BackActivity) || baseActivity.getIntent().getBooleanExtra(Strings.decode("", ""), false)) {
                    return;
                }
                String prefKey = DeviceCheck.prefKey;
                String str = FeedbackUtils.TAG;
                AiPhotoEditorApplication application = AiPhotoEditorApplication.instance;

                // The stored setting (default 120) is multiplied by 1000 to match elapsedRealtime
                // in milliseconds; a result of 0 or less disables the gap check.
                int intervalSeconds = FlowUtils.getInt(TransitionUtils.getAppContext(), DeviceCheck.prefKey, Strings.decode(
                                "",
                                ""
                        ),
                        120) * 1000;
                long jElapsedRealtime = SystemClock.elapsedRealtime();
                if (intervalSeconds > 0) {
                    AppPrefs.INSTANCE.getClass();
                    // Example: setting 120, elapsedRealtime 500000 and stored time 450000 give
                    // 50000 < 120000, so nothing is shown; a missing stored time reads as 0.
                    if (jElapsedRealtime - AppPrefs.getPreferences(baseActivity).getLong(Strings.decode("", ""), 0L) < ((long) intervalSeconds)) {
                        return;
                    }
                }
                AppOpenAdManager appOpenAdManager = AppLifecycleState.INSTANCE;
                if (appOpenAdManager.isAdAvailable()) {
                    ViewUtils2.logEvent(AnalyticsEvent2.Openads_LoadTime, Strings.decode("", ""));

                    appOpenAdManager.showAd(baseActivity);
                } else if (AdChecks.isAdEligible(baseActivity) && DeviceCheck.getCount() > 0) {
                    Intent intent = new Intent(baseActivity, BackActivity.class);
                    baseActivity.startActivity(intent);
                }
            }
        }
    }

    @Override
    public final void onStop(LifecycleOwner host) {
        String strDecode = Strings.decode("", "");
        Activity activity = AdManager.currentActivity;

        String name = (activity != null) ? activity.getClass().getSimpleName() : null;
        ExceptionFactory.logDetails("", "", new StringBuilder(), name, strDecode);

        ViewUtils2.logScreen(Strings.decode("", "") +
                (AdManager.currentActivity != null ? AdManager.currentActivity.getClass().getSimpleName() : null));
        // Marks that a stop happened, so the next onStart considers showing an ad.
        AdManager.showing = true;
    }
}
