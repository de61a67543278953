package photoeditor.ai.photo.editor.photoeditorpro.activity;

import android.os.Bundle;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlinx.coroutines.Job;

import unnamed.AnalyticsEvent2;
import unnamed.AnimatorFactory;
import unnamed.AppLifecycleState;
import unnamed.CallbackDispatcher;
import unnamed.DeviceCheck;
import unnamed.FinishAfterFailureTask;
import unnamed.LoggerDelegate;
import unnamed.Strings;
import unnamed.ViewUtils2;

/**
 * The app-open ad's screen, opened on the return to the app when no app-open ad is ready (AppForegroundObserver): it
 * loads the ad, shows it when it comes and closes, or closes when none comes (LoggerDelegate kind 2) or the wait is
 * over; back sends the app to the background (CallbackDispatcher kind 3).
 */
public final class BackActivity extends BaseActivity {
    public static final int requestCode = 0;

    public long loadStartTime;
    public long resumeTime;
    /** The wait for the ad; ended when the ad loads or fails. */
    public Job loadJob;

    /** Logs how long the ad took to load. */
    public static void logLoadTime(float seconds) {
        ViewUtils2.logEvent(AnalyticsEvent2.Openads_LoadTime, String.valueOf(Math.round(seconds)));
    }

    @Override
    public final String getTAG() {
        return Strings.decode("", "");
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnimatorFactory.addCallback(getOnBackPressedDispatcher(), this, new CallbackDispatcher(this, 3), 2);
        AppLifecycleState.listener = new LoggerDelegate(this, 2);
        loadStartTime = System.currentTimeMillis();
        // No answer within the ad loading screens' time limit (DeviceCheck.getTimeout): the screen closes.
        loadJob = Strings.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null,
                new FinishAfterFailureTask(500L - DeviceCheck.getTimeout(), this, null), 3);
        AppLifecycleState.INSTANCE.prepare(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        resumeTime = System.currentTimeMillis();
    }
}
