/*
 * Serves as the common base for the app's screens: it wraps the context in the stored locale,
 * tracks whether the app went to the background between onStop and onStart, and registers a
 * lifecycle observer that applies notch and navigation-bar layout once the activity is ready.
 * onCreate branches on Decoder.a: when true it runs the normal set-up, including clearing a batch
 * of editing preferences when the image editor starts fresh; when false it shows a blocking dialog
 * and records the package name with its signature hashes. Preference changes and onResume both
 * lead to removeAd, which hides ad views and releases ad-related singletons. Subclasses must
 * supply getTAG, used for logging and click tracking.
 */
package photoeditor.ai.photo.editor.photoeditorpro.activity;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dev.hardstone.decode.Decoder;

import java.util.List;

import photoeditor.ai.photo.editor.photoeditorpro.R;

import unnamed.AppConstants;
import unnamed.AppExitUtils;
import unnamed.AppPrefs;
import unnamed.AppState;
import unnamed.BannerLayoutHelper;
import unnamed.ColorMath;
import unnamed.DialogParams;
import unnamed.DialogShowHelper;
import unnamed.EditorUtils;
import unnamed.FeedbackUtils;
import unnamed.AlertBuilder;
import unnamed.HostActivity;
import unnamed.LifecycleDelegate;
import unnamed.LifecycleHook;
import unnamed.ListenerRegistry;
import unnamed.LocaleConfig;
import unnamed.Logger2;
import unnamed.NegativeClickListener;
import unnamed.NetworkUtils;
import unnamed.NotchInfo;
import unnamed.PositiveClickListener;
import unnamed.ResourceRepository;
import unnamed.ResultListener;
import unnamed.Session;
import unnamed.SettingsStore;
import unnamed.StartupOptions;
import unnamed.StitchFlow;
import unnamed.Strings;
import unnamed.ViewUtils2;

public abstract class BaseActivity extends HostActivity implements SharedPreferences.OnSharedPreferenceChangeListener, ResultListener {
    private static final String TAG = Strings.decode("", "");
    /**
     * Last known orientation, set in onCreate from the resources and refreshed on every
     * configuration change.
     */
    protected int mScreenOrientation;
    /**
     * Starts true so the first onStart skips the category refresh; onStop sets it from
     * isRunningForeground and onActivityResult puts it back to true.
     */
    protected boolean isCurrentRunningForeground = true;
    protected boolean mIsLoadXmlError = false;
    protected AppExitUtils mAppExitUtils = new AppExitUtils(this);
    /**
     * A shared singleton, not one per activity; ImmersiveLayoutObserver reads its notchDelegate
     * and calls applyNotch through it.
     */
    protected DialogShowHelper mNotchScreenManager = DialogShowHelper.instance;
    /**
     * Added to the lifecycle in onCreate only when Decoder.a is true, so the notch and navigation
     * set-up does not run on the dialog branch.
     */
    private LifecycleHook mLifecycleObserver = new ImmersiveLayoutObserver(this);

    // Reads these values so their classes are initialized together with this one
    static {
        // (StartupConfig.current is not read: that class is out of the build, its SDK set-up stands nowhere)
        int value = AppConstants.VALUE;
    }

    /**
     * Tag used by every log line and by trackClick; an empty tag makes trackClick do nothing.
     */
    public abstract String getTAG();

    /**
     * Subclasses return true to have ImmersiveLayoutObserver add
     * SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION to the decor view.
     */
    public boolean shouldLayoutHideNavigation() {
        return false;
    }

    /**
     * Scans the running app processes for one with this app's process name and importance 100,
     * ActivityManager's IMPORTANCE_FOREGROUND value; returns false when the service or the process
     * list is null or no entry matches.
     */
    public boolean isRunningForeground() {
        ActivityManager activityManager = (ActivityManager) getSystemService(Strings.decode("", ""));
        if (activityManager != null) {
            List<ActivityManager.RunningAppProcessInfo> processInfos = activityManager.getRunningAppProcesses();
            if (processInfos != null) {
                for (ActivityManager.RunningAppProcessInfo info : processInfos) {
                    if (info != null && info.importance == 100 && info.processName.equals(getApplicationInfo().processName)) {
                        Logger2.log(3, getTAG(), Strings.decode("", ""));
                        return true;
                    }
                }
                Logger2.log(3, getTAG(), Strings.decode("", ""));
                return false;
            }
        }
        return false;
    }

    /**
     * Looks up the stored language label and passes its index in LocaleConfig.supported to
     * LocaleConfig.wrap; a label not in the list gives index -1, and how that is handled is up to
     * LocaleConfig.
     */
    @Override
    public void attachBaseContext(Context newBase) {
        Context context = newBase;
        String language = AppPrefs.getStoredLabel(context);
        super.attachBaseContext(LocaleConfig.wrap(context, LocaleConfig.supported.indexOf(language)));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A return from another activity counts as staying in the foreground, so the next onStart
        // skips the category refresh even if onStop judged the app backgrounded.
        isCurrentRunningForeground = true;
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mScreenOrientation = newConfig.orientation;
        // Below API 30 only, an orientation change resets the shared pending counters under their
        // lock; onMultiWindowModeChanged does the same on a window-mode change.
        if (Build.VERSION.SDK_INT < 30) {
            synchronized (ViewUtils2.lock) {
                ViewUtils2.pendingCount = 0;
                ViewUtils2.pendingFlag = 0;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The prefix plus package name is built before the branch because the dialog branch hands
        // it to the positive button listener.
        StringBuilder sb = new StringBuilder();
        sb.append(Strings.decode("", ""));
        sb.append(getPackageName());
        String packageText = sb.toString();
        boolean decoderOk = Decoder.a;
        // Decoder.a selects the whole start-up path: normal set-up when true, the blocking dialog
        // when false.
        if (decoderOk) {
            mScreenOrientation = getResources().getConfiguration().orientation;
            NetworkUtils.register(this);
            // Only MainActivity clears the first-entry flag, so the flag stays set until the main
            // screen has been created once.
            if (this instanceof MainActivity) {
                finishFirstEnterTrip();
            }
            boolean isEnterHome = getIntent().getBooleanExtra(Strings.decode("", ""), false);
            boolean isEnterDraft = getIntent().getBooleanExtra(Strings.decode("", ""), false);
            // The reset runs only for a fresh EditImageActivity launch: not when restoring saved
            // state, and not when the intent marks a return to home or a draft, so those keep
            // their editing state.
            if (savedInstanceState == null && this instanceof EditImageActivity && !isEnterHome && !isEnterDraft) {
                EditorUtils.clearSession();
                SharedPreferences sp = SettingsStore.getPreferences(this);
                // All removals go through one editor and are written with apply, so they take
                // effect in memory at once and reach disk asynchronously.
                SharedPreferences.Editor editor = sp.edit();
                editor.remove(Strings.decode("", ""));
                editor.remove(Strings.decode("", ""));
                editor.remove(Strings.decode("", ""));
                editor.remove(Strings.decode("", ""));
                editor.remove(Strings.decode("", ""));
                editor.remove(Strings.decode("", ""));
                editor.remove(Strings.decode("", ""));
                editor.remove(Strings.decode("", ""));
                editor.remove(Strings.decode("", ""));
                editor.remove(Strings.decode("", ""));
                editor.remove(Strings.decode("", ""));
                editor.remove(Strings.decode("", ""));
                editor.remove(Strings.decode("", ""));
                editor.remove(Strings.decode("", ""));
                editor.remove(Strings.decode("", ""));
                editor.remove(Strings.decode("", ""));
                editor.remove(Strings.decode("", ""));
                editor.remove(Strings.decode("", ""));
                editor.remove(Strings.decode("", ""));
                editor.remove(Strings.decode("", ""));
                editor.remove(Strings.decode("", ""));
                editor.remove(Strings.decode("", ""));
                editor.remove(Strings.decode("", ""));
                editor.remove(Strings.decode("", ""));
                editor.remove(Strings.decode("", ""));
                editor.remove(Strings.decode("", ""));
                editor.remove(Strings.decode("", ""));
                editor.remove(Strings.decode("", ""));
                editor.remove(Strings.decode("", ""));
                editor.remove(Strings.decode("", ""));
                editor.remove(Strings.decode("", ""));
                editor.remove(Strings.decode("", ""));
                editor.remove(Strings.decode("", ""));
                editor.remove(Strings.decode("", ""));
                editor.remove(Strings.decode("", ""));
                editor.remove(Strings.decode("", ""));
                editor.remove(Strings.decode("", ""));
                editor.remove(Strings.decode("", ""));
                editor.apply();
                // The session is marked inactive only after its stored keys have been queued for
                // removal.
                Session.current().active = false;
                Logger2.info(EditImageActivity.TAG, Strings.decode("", ""));
            }
            getLifecycle().addObserver(mLifecycleObserver);
        } else {
            // Shows a non-cancelable dialog and reports the package signature hashes
            AlertBuilder builder = new AlertBuilder(this);
            DialogParams dialogParams = (DialogParams) builder.params;
            dialogParams.title = dialogParams.context.getText(R.string.a0n);
            // The listener receives the package text and this activity, so the button's action can
            // use both.
            PositiveClickListener positiveClickListener = new PositiveClickListener(packageText, this);
            dialogParams.positiveText = dialogParams.context.getText(R.string.a5);
            dialogParams.positiveListener = positiveClickListener;
            NegativeClickListener negativeClickListener = new NegativeClickListener();
            DialogParams dialogParams2 = (DialogParams) builder.params;
            dialogParams2.negativeText = dialogParams2.context.getText(R.string.a4);
            dialogParams2.negativeListener = negativeClickListener;
            dialogParams2.cancelable = false;
            builder.create().show();
            String str = "";
            try {
                // Flag 64 is PackageManager.GET_SIGNATURES, which fills packageInfo.signatures;
                // the text takes the form package-hash-hash, one hash per signer, and any
                // exception leaves str empty.
                PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 64);
                Signature[] signs = packageInfo.signatures;
                StringBuilder sb2 = new StringBuilder();
                sb2.append(getPackageName());
                if (signs != null) {
                    for (Signature sign : signs) {
                        sb2.append("-");
                        sb2.append(sign.hashCode());
                    }
                }
                str = sb2.toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Records the package and signature text under the VerifyError key, empty when the
            // lookup threw.
            ViewUtils2.setProperty("VerifyError", str);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger2.log(3, getTAG(), Strings.decode("", ""));
        // Pairs with the register call in onCreate, which happens only on the normal branch.
        NetworkUtils.unregister(this);
    }

    @Override
    public void onMultiWindowModeChanged(boolean isInMultiWindowMode) {
        super.onMultiWindowModeChanged(isInMultiWindowMode);
        if (Build.VERSION.SDK_INT < 30) {
            synchronized (ViewUtils2.lock) {
                ViewUtils2.pendingCount = 0;
                ViewUtils2.pendingFlag = 0;
            }
        }
    }

    @Override
    public void onResult(NotchInfo notchInfo) {
        StringBuilder sb = new StringBuilder();
        sb.append(Strings.decode("", ""));
        sb.append(notchInfo.hasNotch);
        sb.append(Strings.decode("", ""));
        sb.append(notchInfo.getMaxNotchHeight());
        Logger2.info(getTAG(), sb.toString());
    }

    @Override
    public void onResume() {
        super.onResume();
        // AppState.flagB is process-wide, so once set every screen that resumes afterwards hides
        // its ads too.
        if (AppState.flagB) {
            removeAd();
        }
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, @Nullable String key) {
        // Reacts only to two specific keys and only while NetworkUtils reports no connection;
        // setting the shared flag makes later onResume calls repeat removeAd. A null key, which
        // Android sends when preferences are cleared, matches neither.
        if ((TextUtils.equals(key, Strings.decode("", "")) || TextUtils.equals(key, Strings.decode("", ""))) && !NetworkUtils.isConnected(this)) {
            AppState.flagB = true;
            removeAd();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        ViewUtils2.startScreen(getTAG());
        // After a real trip to the background, reloads the categories of the shared resource
        // repository.
        if (!isCurrentRunningForeground) {
            Logger2.log(3, getTAG(), Strings.decode("", ""));
            ResourceRepository stickerRepo = ResourceRepository.getInstance();
            stickerRepo.refreshCategories();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Checked here because after onStop another of the app's activities may be in front, in
        // which case the process is still foreground and the flag stays true.
        isCurrentRunningForeground = isRunningForeground();
        if (!isCurrentRunningForeground) {
            Logger2.log(3, getTAG(), Strings.decode("", ""));
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // Reapplied on every regained focus rather than once, so the immersive window is
            // restored after dialogs or other windows have held focus.
            FeedbackUtils.setImmersiveWindow(getWindow());
        }
    }

    /**
     * Hides the two ad views and shows the no-ad view, skipping any id missing from the current
     * layout, then releases the banner, listener, lifecycle and stitch singletons. Any throwable
     * is logged and swallowed, so a failed release leaves whatever view changes were already made.
     */
    public void removeAd() {
        try {
            View adView = findViewById(R.id.d0);
            if (adView != null) {
                adView.setVisibility(View.GONE);
            }
            View noAdView = findViewById(R.id.agb);
            if (noAdView != null) {
                noAdView.setVisibility(View.VISIBLE);
            }
            View extraAdView = findViewById(R.id.d1);
            if (extraAdView != null) {
                extraAdView.setVisibility(View.GONE);
            }

            BannerLayoutHelper helper = BannerLayoutHelper.INSTANCE;
            helper.release(this);
            ListenerRegistry listeners = ListenerRegistry.INSTANCE;
            listeners.release(this);
            LifecycleDelegate lifecycle = LifecycleDelegate.INSTANCE;
            lifecycle.release();
            StitchFlow stitch = StitchFlow.INSTANCE;
            stitch.release();
        } catch (Throwable e) {
            StringBuilder errorMessage = new StringBuilder();
            errorMessage.append(Strings.decode("", ""));
            errorMessage.append(e.getMessage());
            Logger2.info(getTAG(), errorMessage.toString());
            e.printStackTrace();
        }
    }

    /**
     * Returns to MainActivity after resetting the mode and both sessions; on MainActivity itself
     * it only logs and returns.
     */
    public void return2MainActivity() {
        Logger2.info(getTAG(), Strings.decode("", ""));
        if (getClass().equals(MainActivity.class)) {
            Logger2.info(getTAG(), Strings.decode("", ""));
            return;
        }
        Intent intent = new Intent();
        // 67108864 is Intent.FLAG_ACTIVITY_CLEAR_TOP, so activities above an existing MainActivity
        // in the task are closed.
        intent.setFlags(67108864);
        intent.putExtra(Strings.decode("", ""), true);
        intent.setClass(this, MainActivity.class);
        AppState.mode = 0;
        Session.current().clear();
        EditorUtils.clearSession();
        startActivity(intent);
        finish();
    }

    public void trackClick(String click) {
        trackClick(click, null);
    }

    /**
     * Drops the event when the tag or the click name is empty, and passes null instead of an empty
     * value.
     */
    public void trackClick(String click, String value) {
        String tag = getTAG();
        if (!TextUtils.isEmpty(tag)) {
            if (!TextUtils.isEmpty(click)) {
                String nonEmptyValue = null;
                if (value != null && !TextUtils.isEmpty(value)) {
                    nonEmptyValue = value;
                }
                ViewUtils2.trackEvent(tag, click, nonEmptyValue);
            }
        }
    }

    public void finishFirstEnterTrip() {
        // A missing key reads as true, so the write happens on the first run and whenever the flag
        // is still true; the editor and false are handed to ColorMath.saveFlag.
        if (AppPrefs.getPreferences(this).getBoolean(Strings.decode("", ""), true)) {
            SharedPreferences.Editor editor = AppPrefs.getPreferences(this).edit();
            ColorMath.saveFlag("", "", editor, false);
        }
    }

}
