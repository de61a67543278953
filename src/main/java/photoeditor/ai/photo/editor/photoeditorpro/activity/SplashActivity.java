/*
 * Shows the splash screen, which plays a muted looping-off video into a SurfaceView beside an
 * animation view, while onCreate records server-config and update-prompt preferences, requests
 * consent information and launches the coroutines that load data. The load result comes back
 * through onLoadSuccess or onLoadFailed, which set loadState and cancel loadJob. Navigation goes
 * through openNextScreen, whose navigated flag lets only the first call start the next activity. A
 * failure navigates at once only after minDisplayMs has passed since startTime and while the
 * window has focus; otherwise onResume or a wait coroutine completes it. The player exists only
 * between onStart and onStop, and resumeNavigation survives recreation through the saved instance
 * state.
 */
package photoeditor.ai.photo.editor.photoeditorpro.activity;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewbinding.ViewBindings;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.internal.consent_sdk.zza;
import com.google.android.gms.internal.consent_sdk.zzj;


import org.json.JSONObject;

import photoeditor.ai.photo.editor.photoeditorpro.R;

import unnamed.ActivityBinding;
import unnamed.AdManager;
import unnamed.AnalyticsEvent2;
import unnamed.AnimatorFactory;
import unnamed.AppContextProvider;
import unnamed.AppHolder;
import unnamed.AppPrefs;
import unnamed.AppScopes;
import unnamed.AppStartCoroutine;
import unnamed.AppState;
import unnamed.BackPressHandler;
import unnamed.BackgroundWork;
import photoeditor.ai.photo.editor.photoeditorpro.activity.BaseActivity;
import unnamed.ConsentManager;
import unnamed.ColorMath;
import unnamed.CommonUtils;
import unnamed.ConfigurationUtils;
import unnamed.ConsentDefaults;
import unnamed.ConsentFailureListener;
import com.google.android.ump.ConsentRequestParameters;
import unnamed.ConstantsHolder2;
import unnamed.CoroutineLambda;
import unnamed.CurrentActivityAware;
import unnamed.CurrentActivityRegistry;
import unnamed.DarkModeDetector;
import unnamed.DeferredAction;
import unnamed.DelayHelper;
import unnamed.DialogWindowSetup;
import unnamed.DispatchRunnable;
import unnamed.FeedbackUtils;
import unnamed.FlowUtils;
import unnamed.ConsentUpdateListener;
import unnamed.IndexedSupplier;
import unnamed.IndexedTask;
import unnamed.IntPair2;
import unnamed.IoScheduler;
import kotlinx.coroutines.Job;
import unnamed.LegacyStatusBarStyler;
import unnamed.LocaleConfig;
import unnamed.Logger2;
import unnamed.MediaTimeline;
import unnamed.NetworkUtils;
import unnamed.PathUtils2;
import unnamed.ServerConfigService;
import unnamed.SettingsItem;
import unnamed.SplashDelayCoroutine;
import unnamed.SplashLaunchCoroutine;
import unnamed.SplashLoadState;
import unnamed.SplashPlayerListener;
import unnamed.SplashActivityRoutine;
import unnamed.SplashWaitCoroutine;
import unnamed.Strings;
import unnamed.ConsentHelper;
import unnamed.SystemBarColors;
import unnamed.SystemBarDefaults;
import unnamed.SystemBarStyler;
import unnamed.SystemBarStylerApi28;
import unnamed.VideoPlayer;
import unnamed.VideoPlayerBuilder;
import unnamed.ViewUtils2;

/**
 * Publishes itself as CurrentActivityRegistry.current from onCreate until onDestroy; a
 * shared-preference change is turned into onLoadFailed once AppState.loadFinished is true.
 */
public final class SplashActivity extends BaseActivity
        implements CurrentActivityAware, SharedPreferences.OnSharedPreferenceChangeListener {

    public static final int defaultCode = 0;
    
    public final String logTag = Strings.decode("", "");

    public ActivityBinding binding;

    /**
     * Shortest time after startTime before a failed load may navigate; onLoadFailed compares
     * elapsed milliseconds against it.
     */
    public final long minDisplayMs = 1000L;
    /**
     * Captured when the instance is constructed, before onCreate runs, so the minimum display time
     * includes window setup.
     */
    public final long startTime = SystemClock.elapsedRealtime();
    /**
     * Set by onWindowFocusChanged and cleared in onPause; onLoadFailed navigates immediately only
     * while this is true.
     */
    public boolean hasWindowFocus;
    /**
     * Set by onLoadFailed once the minimum time has passed, so a later onResume performs the
     * navigation that was held back by missing focus.
     */
    public boolean minDelayElapsed;
    /**
     * Once true, openNextScreen returns at once, so the load callbacks and onResume cannot start
     * the next screen twice.
     */
    public boolean navigated;

    /**
     * Starts as NOT_LOAD and is overwritten by onLoadSuccess or onLoadFailed.
     */
    public SplashLoadState loadState = SplashLoadState.NOT_LOAD;
    public long loadStartTime = SystemClock.elapsedRealtime();
    /**
     * Only one launch coroutine is tracked; it is cancelled before being replaced in onCreate and
     * when either load result arrives.
     */
    public Job loadJob;

    public VideoPlayer player;
    public boolean loadDone;
    /**
     * Restored from the saved bundle; when true, onResume navigates and onLoadSuccess skips
     * launching its routine.
     */
    public boolean resumeNavigation;

    @Override
    public final String getTAG() {
        return logTag;
    }

    /**
     * Picks an event label from the load state's ordinal and logs it under one of two analytics
     * events, chosen by AppPrefs.isFlagEnabled; ordinal 0 and any ordinal above 4 return without
     * logging.
     */
    public static final void reportLoadTime(SplashActivity activity, SplashLoadState type) {
        String event;
        switch (type.ordinal()) {
            case 1:
                // Integer division truncates to whole seconds: 5,999 ms gives 5 and falls in the
                // first bucket, 6,000 ms gives 6 and the second, and anything from 16 s on lands
                // in the last.
                long t = (SystemClock.elapsedRealtime() - activity.loadStartTime) / 1000;
                if (t <= 5) {
                    event = Strings.decode("", "");
                } else if (t <= 10) {
                    event = Strings.decode("", "");
                } else if (t <= 15) {
                    event = Strings.decode("", "");
                } else {
                    event = Strings.decode("", "");
                }
                break;
            case 2:
                event = Strings.decode("", "");
                break;
            case 3:
                event = Strings.decode("", "");
                break;
            case 4:
                event = Strings.decode("", "");
                break;
            default:
                return;
        }
        AppPrefs prefs = AppPrefs.INSTANCE;
        Context context = AppContextProvider.getContext();
        prefs.getClass();
        ViewUtils2.logEvent(AppPrefs.isFlagEnabled(context) ? AnalyticsEvent2.OU_Splash_LoadTime : AnalyticsEvent2.NU_Splash_LoadTime, event);
    }

    /**
     * Sends the user to NewUserGuideActivity when AppPrefs.isFlagEnabled is false and to
     * MainActivity when it is true. When the incoming intent carries the checked boolean extra,
     * six extras are copied across; otherwise AppState.mode is reset to 0 and a single boolean
     * extra is set.
     */
    public final void openNextScreen() {
        if (navigated) return;
        // Set before anything else so a re-entrant call during startActivity sees it and returns.
        navigated = true;
        Intent intent = new Intent();
        AppPrefs.INSTANCE.getClass();
        if (!AppPrefs.isFlagEnabled(this)) {
            intent.setClass(this, NewUserGuideActivity.class);
        } else {
            intent.setClass(this, MainActivity.class);
        }
        Intent src = getIntent();
        // getBooleanExtra defaults to false, so an intent without the extra takes the else branch.
        if (src != null && src.getBooleanExtra(Strings.decode("", ""), false)) {
            intent.putExtra(Strings.decode("", ""), true);
            intent.putExtra(Strings.decode("", ""), src.getStringArrayListExtra(Strings.decode("", "")));
            intent.putExtra(Strings.decode("", ""), src.getBooleanExtra(Strings.decode("", ""), false));
            intent.putExtra(Strings.decode("", ""), src.getStringExtra(Strings.decode("", "")));
            intent.putExtra(Strings.decode("", ""), src.getStringExtra(Strings.decode("", "")));
            intent.putExtra(Strings.decode("", ""), src.getIntExtra(Strings.decode("", ""), 0));
        } else {
            AppState.mode = 0;
            intent.putExtra(Strings.decode("", ""), true);
        }
        startActivity(intent);
        // Finishing after starting the next activity removes the splash from the back stack, so
        // Back does not return to it.
        finish();
    }

    @Override
    public final void attachBaseContext(Context context) {
        // The position of the stored label in LocaleConfig.supported is handed to wrap before the
        // base context is attached, so every resource inflated later in onCreate uses the wrapped
        // context.
        super.attachBaseContext(LocaleConfig.wrap(context, LocaleConfig.supported.indexOf(AppPrefs.getStoredLabel(context))));
    }

    /**
     * Builds the view binding manually, then runs startup bookkeeping in a fixed order, and ends
     * by starting the launch coroutine and posting a runnable to the root view. If either child
     * view is missing, it throws instead.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        boolean restored = false;
        super.onCreate(savedInstanceState);
        int scrimColor = SystemBarColors.lightScrim;
        DarkModeDetector darkModeDetector = SystemBarDefaults.darkModeDetector;
        IntPair2 newInset =  new IntPair2(0, 0, darkModeDetector);
        IntPair2 oldInset =  new IntPair2(SystemBarColors.lightScrim, SystemBarColors.darkScrim, darkModeDetector);
        View decorView = getWindow().getDecorView();

        Resources resources = decorView.getResources();
        // Both contrast flags come from the same detector applied to the decor view's resources,
        // so they always agree.
        boolean statusBarContrastEnforced = ((Boolean) darkModeDetector.invoke(resources)).booleanValue();
        boolean navigationBarContrastEnforced = ((Boolean) darkModeDetector.invoke(decorView.getResources())).booleanValue();
        // Styler chosen by API level: 30 and up DialogWindowSetup, 29 LegacyStatusBarStyler, 28
        // SystemBarStylerApi28, older the base SystemBarStyler.
        SystemBarStyler styler = Build.VERSION.SDK_INT >= 30 ? new DialogWindowSetup() : Build.VERSION.SDK_INT >= 29 ? new LegacyStatusBarStyler() : Build.VERSION.SDK_INT >= 28 ? new SystemBarStylerApi28() : new SystemBarStyler();
        Window window = getWindow();

        styler.applySystemBarStyles(newInset, oldInset, window, decorView, statusBarContrastEnforced, navigationBarContrastEnforced);

        styler.prepareWindow(getWindow());
        View root_activity_splash = getLayoutInflater().inflate(R.layout.activity_splash, null, false);
        // missingId tracks which lookup is in progress, so the exception at the end can name the
        // view that was not found.
        int missingId = R.id.y4;
        LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(root_activity_splash, R.id.y4 );
        if (animationView != null) {
            ConstraintLayout constraintProLayout = (ConstraintLayout) root_activity_splash;
            missingId = R.id.ag1;
            SurfaceView surfaceViewCw = (SurfaceView) ViewBindings.findChildViewById(root_activity_splash, R.id.ag1);
            if (surfaceViewCw != null) {
                // firstView is the animation view and secondView the surface; onStart and onStop
                // rely on these casts.
                binding = new ActivityBinding(constraintProLayout, animationView, surfaceViewCw, 0);
                setContentView(constraintProLayout);
                Logger2.debug(logTag, ColorMath.concat("", "", new StringBuilder(), android.os.Process.myPid()));
                String baseUrl = Strings.decode("", "");
                int versionCode = ViewUtils2.getVersionCode(this);
                Context application = getApplicationContext();
                try {
                    // DelayHelper is initialised only when no server_url has been stored yet; any
                    // exception is printed and startup continues.
                    if (!FlowUtils.getPreferences(application).contains("server_url")) {
                        DelayHelper.initialize(application);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Set before the version comparison below, which reads PathUtils2.versionCode
                // rather than the local variable.
                PathUtils2.versionCode = versionCode;
                if (!baseUrl.equals(""))
                    FlowUtils.getPreferences(application).edit().putString("server_url", baseUrl).apply();
                // request_version is rewritten and extends_request_data is cleared on every
                // launch.
                FlowUtils.getPreferences(application).edit().putInt("request_version", 2).apply();
                FlowUtils.getPreferences(application).edit().putString("extends_request_data", null).apply();
                boolean versionChanged = false;
                try {
                    // The default of 0 means a first run with no stored key counts as a version
                    // change for any nonzero version code.
                    int storedVersion = FlowUtils.getPreferences( application).getInt("app_version_code", 0);
                    int currentVersion = PathUtils2.versionCode;
                    if (storedVersion != currentVersion) {
                        FlowUtils.getPreferences(application).edit().putInt("app_version_code", currentVersion).apply();
                        versionChanged =  true;
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                try {
                    // The interval is in days, multiplied by a long literal so large intervals
                    // cannot overflow int. With the default 5 days (432,000,000 ms) and no
                    // last_post_time (0), the result is positive and ServerConfigService starts;
                    // it also starts whenever the version changed.
                    long currentTimeMillis =  System.currentTimeMillis() - (FlowUtils.getPreferences( application).getLong("last_post_time", 0) + (FlowUtils.getPreferences( application).getInt("update_interval", 5) * 86400000L));
                    if (currentTimeMillis > 0 || versionChanged) {
                        application.startService(new Intent(application, ServerConfigService.class));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Startup aborts with an exception when the integer resource e is 0.
                if ( application.getResources().getInteger(R.integer.e) == 0) {
                    throw new IllegalArgumentException("Please set build_time in app build.gradle.");
                }
                // The update check runs when the counter is 0 or 6. Any other value below 7 is
                // incremented once per launch, for example 3 becomes 4, and values of 7 or more
                // are left unchanged.
                int laterCount = FlowUtils.getPreferences(this).getInt("update_later_count", 0);
                // Breaking out of this labelled block skips the rest of the update check but not
                // the startup code after it.
                updateCheck:
                if (laterCount == 0 || laterCount == 6) {
                    String string = FlowUtils.getPreferences(this).getString("updateinfoCode", "");
                    if (string != null && !string.equals("")) {
                        try {
                            JSONObject jSONObject = new JSONObject(string);
                            // The package lookup happens only below API 30; a lookup failure is
                            // swallowed and leaves packageInfo null, so the prompt check
                            // continues.
                            if (Build.VERSION.SDK_INT < 30) {
                                String packageName = jSONObject.getString("package");
                                PackageInfo packageInfo = null;
                                try {
                                    packageInfo = getPackageManager().getPackageInfo(packageName, PackageManager.MATCH_UNINSTALLED_PACKAGES);
                                } catch (Throwable ignored) {
                                }

                                // An installed package skips the update prompt
                                if (packageInfo != null) {
                                    break updateCheck;
                                }
                                Log.e("AppUtils", "" + packageName);
                            }
                            int parseInt = jSONObject.getInt("type");
                            // A dialog appears only for types 1 and 3 and only when update_ver
                            // exceeds the stored update_version: stored 4 with update_ver 5 shows
                            // it, while 5 with 5 does not.
                            if (parseInt == 1 || parseInt == 3) {
                                int updateVersion = jSONObject.getInt("update_ver");
                                if (updateVersion > FlowUtils.getPreferences(this).getInt("update_version", 0)) {
                                    PathUtils2.showUpdateDialog(this, jSONObject.optString("url_market"), jSONObject.optString("title"), jSONObject.optString("info"), updateVersion);
                                }
                            }
                        } catch (Throwable e) {
                            // A malformed or incomplete JSON string lands here; the error is
                            // logged and startup carries on.
                            AppHolder.getInstance().getClass();
                            AppHolder.logError(e);
                        }
                    }
                } else if (laterCount < 7) {
                    FlowUtils.getPreferences(this).edit().putInt("update_later_count", laterCount + 1).apply();
                }
                // The shared ConsentManager receives its helper and the consent information object
                // before the update request is made. Any failure is logged, and
                // ConsentHelper.reset is called.
                ConsentManager builder = ConsentManager.getInstance();
                 ConsentHelper  subtitleUtil;
                subtitleUtil = ConsentDefaults.helper;

                builder.getClass();
                builder.helper = subtitleUtil;
                Context appContext = getApplicationContext();
                try {
                    AppHolder.getInstance().getClass();
                    AppHolder.logInfo("ConsentManager init...");
                    zzj consentInfoCi = zza.zza(appContext).zzb();
                    builder.consentInformation = consentInfoCi;
                    consentInfoCi.requestConsentInfoUpdate(this, new ConsentRequestParameters(),
                            new ConsentUpdateListener(builder, appContext, false, 9), new ConsentFailureListener(appContext));
                } catch (Throwable e) {
                    AppHolder.getInstance().getClass();
                    AppHolder.logError(e);
                    e.getMessage();
                    ConsentHelper.reset();
                }
                CurrentActivityAware.Companion.getClass();
                // Cleared again in onDestroy, so the registry points at this activity only while
                // it exists.
                CurrentActivityRegistry.current = this;
                // Only while loading is unfinished, a SplashDelayCoroutine is launched in the
                // lifecycle scope and parked as a DeferredAction on the default settings item.
                if (!AppState.loadFinished) {
                    DeferredAction dialogEventB = new DeferredAction(Strings.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, new SplashDelayCoroutine(this, null), 3), this, 3);
                    SettingsItem.defaultPreference.pendingAction = dialogEventB;
                }
                ConstantsHolder2.INSTANCE.getClass();
                Logger2.debug(ConstantsHolder2.TEXT, "" + AppPrefs.getSplashOpenCount(this));
                // Launched in AppScopes.appScope rather than the activity's lifecycle scope.
                Strings.launch(AppScopes.appScope, null, null, new AppStartCoroutine(this, null), 3);
                if (AiPhotoEditorApplication.appContext == null) {
                    AiPhotoEditorApplication.appContext = getApplicationContext();
                }
                // A previously saved activity is finished and the reference dropped so it is not
                // finished twice.
                Activity pendingActivity = AppState.saveActivity;
                if (pendingActivity != null) {
                    pendingActivity.finish();
                    AppState.saveActivity = null;
                }
                // When not the task root, ads are initialised, and the splash finishes if the
                // intent has the checked category and action; the rest of onCreate still runs
                // afterwards.
                if (!isTaskRoot()) {
                    AdManager.INSTANCE.initialize(this, new IndexedSupplier(25));
                    Intent intent = getIntent();
                    String action = intent.getAction();
                    if (intent.hasCategory(Strings.decode("", "")) && TextUtils.equals(action, Strings.decode("", ""))) {
                        finish();
                    }
                }
                AnimatorFactory.addCallback(getOnBackPressedDispatcher(), this, new BackPressHandler(11), 2);
                NetworkUtils.register(this);
                ViewUtils2.logScreen(logTag);
                // Reads the same key onSaveInstanceState writes; a fresh start with a null bundle
                // leaves restored false.
                if (savedInstanceState != null && savedInstanceState.getBoolean(Strings.decode("", ""))) {
                    restored = true;
                }
                this.resumeNavigation = restored;
                BackgroundWork.INSTANCE.getClass();
                IoScheduler.execute(new IndexedTask(9));
                Strings.launch(AppScopes.appScope, null, null, new CoroutineLambda(2, null), 3);
                // Any earlier launch job is cancelled first, so at most one SplashLaunchCoroutine
                // is tracked in loadJob.
                Job job = loadJob;
                if (job != null) job.cancel(null);
                loadJob = Strings.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, new SplashLaunchCoroutine(this, null), 3);
                // Posting to the root view queues the runnable on the main thread, so it runs
                // after onCreate returns.
                ActivityBinding rootBinding = binding;
                ((ConstraintLayout) rootBinding.root).post(new DispatchRunnable(this, 19));
                return;
            }
        }
        // Reached only when a view lookup returned null; the message ends with that view's
        // resource name.
        throw new NullPointerException(Strings.decode("", "").concat(root_activity_splash.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Released before being nulled, so onStart builds a fresh player if the activity restarts.
        VideoPlayer player = this.player;
        if (player != null) {
            player.release();
        }
        this.player = null;
        CurrentActivityAware.Companion.getClass();
        CurrentActivityRegistry.current = null;
        NetworkUtils.unregister(this);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Losing focus here makes a load failure while paused wait for onResume instead of
        // navigating.
        hasWindowFocus = false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (player != null) player.play();
        // Navigates when either a restored state asked for it or a failure already outlasted the
        // minimum display time; otherwise it only resumes playback.
        if (!resumeNavigation && !minDelayElapsed) return;
        openNextScreen();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Persists resumeNavigation under the key onCreate reads back.
        outState.putBoolean(Strings.decode("", ""), resumeNavigation);
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
            String key) {
        // The changed key is not checked; once loading has finished, any preference change is
        // treated as a failed load.
        if (AppState.loadFinished) {
            onLoadFailed();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // A player exists only between onStart and onStop, since onStop releases and nulls it, so
        // each visible period builds a new one.
        if (player == null) {
            VideoPlayer videoPlayer;
            videoPlayer = new VideoPlayerBuilder(this).build();
            videoPlayer.stop();
            videoPlayer.setMediaItem(MediaTimeline.fromUri(ViewUtils2.rawResourceUri(this, R.raw.l)));
            videoPlayer.prepare();
            // Repeat mode 0, muted, with scaling mode 1, before the listener is attached and the
            // surface from the binding is set.
            videoPlayer.setRepeatMode(0);
            videoPlayer.mute();
            videoPlayer.setScalingMode(1, true);
            SplashPlayerListener listener = new SplashPlayerListener(this);
            videoPlayer.listeners.add(listener);
            player = videoPlayer;
            ActivityBinding binding = this.binding;
            videoPlayer.setVideoSurfaceView((SurfaceView) binding.secondView);
        }
        if (player != null) player.play();
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Releasing here frees the decoder while the activity is invisible; the animation view is
        // also hidden and its animation cancelled.
        VideoPlayer player = this.player;
        if (player != null) {
            player.release();
        }
        this.player = null;
        ActivityBinding binding = this.binding;
        ((LottieAnimationView) binding.firstView).setVisibility(View.INVISIBLE);
        ((LottieAnimationView) binding.firstView).cancelAnimation();
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Immersive mode is reapplied on every focus change, including focus loss.
        FeedbackUtils.setImmersiveWindow(getWindow());
        hasWindowFocus = hasFocus;
    }

    /**
     * Marks loading done and records NO_NETWORK, with a toast, or OTHER_ERROR depending on
     * connectivity. It then navigates now, defers to onResume, or waits. For example, a failure
     * 600 ms after startTime launches SplashWaitCoroutine, while one at 1,200 ms sets
     * minDelayElapsed and navigates if the window has focus.
     */
    public final void onLoadFailed() {
        loadDone = true;
        if (ConfigurationUtils.isNetworkAvailable(this)) {
            loadState = SplashLoadState.OTHER_ERROR;
        } else {
            String noNetwork = getString(R.string.vl);
            CommonUtils.showToast(noNetwork);
            loadState = SplashLoadState.NO_NETWORK;
        }
        Job job = loadJob;
        if (job != null) job.cancel(null);
        // The same timestamp used for the elapsed check is handed to the wait coroutine, so the
        // remaining wait is measured from it.
        long now = SystemClock.elapsedRealtime();
        long elapsed = now - startTime;
        if (elapsed >= minDisplayMs) {
            minDelayElapsed = true;
            if (hasWindowFocus) openNextScreen();
        } else {
            Strings.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, new SplashWaitCoroutine(this, now, null), 3);
        }
    }

    /**
     * Records SUCCESS and cancels the launch job. It returns early when resumeNavigation will let
     * onResume navigate or the activity is already finishing; otherwise it launches
     * SplashActivityRoutine in the lifecycle scope.
     */
    public final void onLoadSuccess() {
        loadDone = true;
        loadState = SplashLoadState.SUCCESS;
        Job job = loadJob;
        if (job != null) job.cancel(null);
        if (resumeNavigation || isFinishing()) return;
        Strings.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, new SplashActivityRoutine(this, null), 3);
    }
}
