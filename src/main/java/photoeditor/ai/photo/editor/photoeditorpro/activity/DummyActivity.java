/*
 * Acts as a launch gateway that resets shared app state, updates version and install records in
 * preferences, and then forwards to MainActivity. All the work runs synchronously in onCreate in a
 * fixed order: it decides whether to start ServerConfigService and whether to show an update
 * dialog, requests consent info, and sets analytics and crash-reporting user data. Order matters
 * between steps, because the server_url presence check must come before that key is written. The
 * activity finishes itself once MainActivity is started, and onStart only logs the screen.
 */
package photoeditor.ai.photo.editor.photoeditorpro.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.internal.consent_sdk.zza;
import com.google.android.gms.internal.consent_sdk.zzj;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;
import java.util.UUID;

import org.json.JSONObject;

import photoeditor.ai.photo.editor.photoeditorpro.R;

import unnamed.FlowUtils;
import unnamed.ErrorReporter;
import unnamed.PathUtils2;
import unnamed.Logger;
import unnamed.StringUtils;
import unnamed.ConsentUpdateListener;
import kotlin.jvm.internal.Intrinsics;
import unnamed.NetworkUtils;
import unnamed.AppPrefs;
import unnamed.ActionCallback;
import unnamed.ActivityTracker;
import kotlin.collections.CollectionsKt;
import unnamed.ListUtils;
import unnamed.StringDecoder;
import unnamed.ServerConfigService;
import unnamed.IndexedTask;
import unnamed.IoScheduler;
import unnamed.StringBuilders;
import unnamed.ConsentHelper;
import unnamed.ConsentFailureListener;
import com.google.android.ump.ConsentRequestParameters;
import unnamed.ConsentDefaults;
import unnamed.AnalyticsTracker;
import unnamed.LogBuffer;
import unnamed.LegacyPrefKey;
import unnamed.PrefKey;
import unnamed.AdManager;
import unnamed.AppState;
import unnamed.ConsentManager;
import kotlin.text.StringsKt;
import unnamed.ConfigManager;
import unnamed.AppInfo;
import unnamed.DelayHelper;
import unnamed.ViewUtils2;

public final class DummyActivity extends Activity {
    public static final String TAG = StringDecoder.decode("", "");

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a4);

        // Fills the global application context only when nothing has set it yet, so an existing
        // value is never replaced.
        if (AiPhotoEditorApplication.appContext == null) {
            AiPhotoEditorApplication.appContext = getApplicationContext();
        }

        // Finishes any activity still held in AppState.saveActivity and drops the reference, so it
        // is not kept alive across a relaunch.
        if (AppState.saveActivity != null) {
            AppState.saveActivity.finish();
            AppState.saveActivity = null;
        }
        ActivityTracker.currentActivity = this;

        // Both log buffers are replaced with empty builders on every launch, so text collected
        // before this point is discarded.
        LogBuffer.buffer = new StringBuilder();
        LogBuffer.secondaryBuffer = new StringBuilder();
        IoScheduler.execute(new IndexedTask(10));


        // 打印PID
        Logger.log(TAG, StringUtils.format(android.os.Process.myPid(), "onCreate PID="));

        String serverUrl = StringDecoder.decode("", "");
        int versionCode = ViewUtils2.getVersionCode(this);

        Context context = getApplicationContext();
        // The presence test runs before server_url is written further down, so
        // DelayHelper.initialize runs on a launch where the key has never been stored; reversing
        // the order would skip it whenever serverUrl is non-empty. Exceptions are only printed,
        // and startup continues.
        try {
            // App第一次安装时设置默认值
            if (!FlowUtils.getPreferences(context).contains("server_url")) {
                DelayHelper.initialize(context);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 设置App版本号
        PathUtils2.versionCode = versionCode;

        //设置升级服务器URL
        if (!serverUrl.equals("")) {
            FlowUtils.getPreferences(context).edit().putString("server_url", serverUrl).apply();
        }
        //升级请求版本号
        FlowUtils.getPreferences(context).edit().putInt("request_version", 2).apply();
        //升级请求额外数据
        FlowUtils.getPreferences(context).edit().putString("extends_request_data", null).apply();

        // 是否在更新范围
        boolean isAppInUpdateTime = false;
        // 是否更新版本
        boolean isAppUpdate = false;
        try {
            // A missing key reads as 0, so a first launch also counts as a version change; any
            // mismatch stores the new code and marks the app as updated, while any Throwable
            // leaves it marked as not updated.
            int versionCode_old = FlowUtils.getPreferences(context).getInt("app_version_code", 0);
            int versionCode_new = PathUtils2.versionCode;
            if (versionCode_old != versionCode_new) {
                FlowUtils.getPreferences(context).edit().putInt("app_version_code", versionCode_new).apply();
                isAppUpdate = true;
            }

        } catch (Throwable e) {
            e.printStackTrace();
            isAppUpdate = false;
        }
        try {
            // The interval is converted to milliseconds in long arithmetic, so it cannot overflow
            // an int. With the default 5 days the window is 432,000,000 ms; if last_post_time was
            // never stored it reads as 0, and the condition is true. The service starts when the
            // window has passed or the version changed.
            long nowTime = System.currentTimeMillis();
            long lastStartTime = FlowUtils.getPreferences(context).getLong("last_post_time", 0);
            // 升级间隔，单位：天，默认5天
            int updateInterval = FlowUtils.getPreferences(context).getInt("update_interval", 5);
            if (nowTime - (lastStartTime + updateInterval * 24L * 60 * 60 * 1000L) > 0) {
                isAppInUpdateTime = true;
            }
            if (isAppInUpdateTime || isAppUpdate) {
                Intent intent = new Intent(context, ServerConfigService.class);
                context.startService(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A build_time resource of 0 throws here, stopping startup before the update-dialog,
        // consent and analytics steps run.
        int buildTime = context.getResources().getInteger(R.integer.e);
        if (buildTime == 0) {
            throw new IllegalArgumentException("Please set build_time in app build.gradle.");
        }

        // The counter decides whether the update dialog path runs. At 0 or 6 the stored update
        // info is examined and the counter is left unchanged. Values 1 to 5 are only incremented,
        // so 3 becomes 4 with no dialog. Values 7 and above are left alone, and so are negative
        // values, which are incremented like 1 to 5.
        int updateLaterCount = FlowUtils.getPreferences(this).getInt("update_later_count", 0);
        if (updateLaterCount != 0 && updateLaterCount != 6) {
            if (updateLaterCount >= 7) {
                // Nothing to do
            } else {
                FlowUtils.getPreferences(this).edit().putInt("update_later_count", updateLaterCount + 1).apply();
            }
        } else {
            String updateinfo = FlowUtils.getPreferences(this).getString("updateinfoCode", "");
            if (updateinfo != null && !updateinfo.equals("")) {
                // 检查是否显示升级窗口逻辑
                try {
                    JSONObject obj = new JSONObject(updateinfo);
                    // No update dialog when the package is already installed
                    boolean installed = false;
                    // The installed-package lookup only happens below API 30. From API 30 on,
                    // installed stays false and the dialog path is always tried. A failed lookup
                    // leaves packageInfo null, which is logged.
                    if (Build.VERSION.SDK_INT < 30) {
                        String packageName = obj.getString("package");
                        PackageInfo packageInfo = null;
                        try {
                            packageInfo = getPackageManager().getPackageInfo(packageName, 8192);
                        } catch (Throwable e) {
                        }
                        if (packageInfo != null) {
                            installed = true;
                        } else {
                            Log.e("AppUtils", "" + packageName);
                        }
                    }
                    if (!installed) {
                        int type = obj.getInt("type");
                        // Only types 1 and 3 qualify, and only when update_ver is greater than the
                        // stored update_version. For example, update_ver 12 against a stored 10
                        // shows the dialog, while 10 against 10 does not. Missing url_market, info
                        // or title become empty strings through optString.
                        if (type == 1 || type == 3) {

                            int update_ver = obj.getInt("update_ver");
                            int update_version = FlowUtils.getPreferences(this).getInt("update_version", 0);
                            if (update_ver > update_version) {
                                // 设置更新URL
                                String updateUrl = obj.optString("url_market");
                                // 设置更新信息
                                String info = obj.optString("info");
                                // 更新标题
                                String title = obj.optString("title");
                                PathUtils2.showUpdateDialog(this, updateUrl, title, info, update_ver);
                            }
                        }
                    }
                } catch (Throwable e) {
                    // Any failure here, such as malformed JSON or a missing package, type or
                    // update_ver field, is reported and does not stop startup.
                    ErrorReporter.instance().report(e);
                }
            }
        }


        // Consent info update
        {
            // The helper and the consent information object are stored on the ConsentManager
            // instance before the update request is made. Success and failure are handled by the
            // two listener objects passed to requestConsentInfoUpdate. If any of this throws, the
            // error is reported and ConsentHelper.reset() is called.
            final ConsentManager consentManager = ConsentManager.getInstance();
            consentManager.helper = ConsentDefaults.helper;
            final Context applicationContext = getApplicationContext();
            try {
                ErrorReporter.instance().log("ConsentManager init...");
                final zzj consentInformation = zza.zza(applicationContext).zzb();
                consentManager.consentInformation = consentInformation;
                final ConsentRequestParameters consentRequestCallback = new ConsentRequestParameters();
                final ConsentUpdateListener onConsentInfoUpdateSuccessListener = new ConsentUpdateListener(consentManager, applicationContext, false, 6);
                final ConsentFailureListener consentRequestParams = new ConsentFailureListener();
                consentRequestParams.context = applicationContext;
                consentInformation.requestConsentInfoUpdate(this, consentRequestCallback, onConsentInfoUpdateSuccessListener, consentRequestParams);
            } catch (Throwable e) {
                ErrorReporter.instance().report(e);
                e.getMessage();
                ConsentHelper.reset();
            }
        }


        // Update SP
        int currentVersion = ViewUtils2.getVersionCode(this);
        boolean isUpgrade;
        // An upgrade is detected when the stored version int (default 0) is below the current
        // version code. When that stored value is 0, nothing was recorded before, so the cleanup
        // of older keys is skipped.
        if (AppPrefs.getPreferences(this).getInt(StringDecoder.decode("", ""), 0) < currentVersion) {
            int oldVersion = AppPrefs.getPreferences(this).getInt(StringDecoder.decode("", ""), 0);
            if (oldVersion != 0) {
                ViewUtils2.getVersionCode(this);
                Logger.log(StringDecoder.decode("", ""), "onUpgrade oldVersion = " + oldVersion);
                SharedPreferences.Editor editor = AppPrefs.getPreferences(this).edit();
                // Versions below 160 lose one extra key, and every upgrade from a recorded version
                // removes another key.
                if (oldVersion < 160) {
                    editor.remove(StringDecoder.decode("", ""));
                }
                editor.remove(StringDecoder.decode("", ""));
                editor.apply();
            }
            int firstRunVersion = AppPrefs.getPreferences(this).getInt(StringDecoder.decode("", ""), 0);
            if (firstRunVersion != 0) {
                ViewUtils2.getVersionCode(this);
                Logger.log(StringDecoder.decode("", ""),
                        StringDecoder.decode("", "") + firstRunVersion);
                SharedPreferences.Editor editor = NetworkUtils.getPreferences(this).edit();
                // Below 145, each item's name and name-plus-suffix are removed from NetworkUtils
                // preferences. The items are copied into a new list before iterating, and each one
                // must be a LegacyPrefKey or the cast throws.
                if (firstRunVersion < 145) {
                    List keys = ConfigManager.getInstance().items;
                    ArrayList keyList = new ArrayList<>(keys);
                    for (Object item : keyList) {
                        PrefKey prefKey = (LegacyPrefKey) item;
                        editor.remove(prefKey.name);
                        editor.remove(prefKey.name + StringDecoder.decode("", ""));
                    }
                }
                editor.apply();
            }
            isUpgrade = true;
        } else {
            isUpgrade = false;
        }
        // The current version is written on every launch, whether or not an upgrade was detected.
        SharedPreferences.Editor versionEditor = AppPrefs.getPreferences(this).edit();
        versionEditor.putInt(StringDecoder.decode("", ""), currentVersion);
        versionEditor.apply();


        // FirebaseAnalytics
        {
            int firstInstallVersion = AppPrefs.firstInstallVersion(this);
            boolean isFirstInstall;
            // A value of -1 means no first-install version is recorded yet. If no user id exists,
            // the current version is stored; if one already exists, 1 is stored. For example, with
            // an existing id and current version 200, the value 1 is saved. The analytics property
            // is set from currentVersion on this path.
            if (firstInstallVersion == -1) {
                // Users that already have a user id are recorded with install version 1
                int installVersion = AppPrefs.userId(this).equals("") ? currentVersion : 1;
                SharedPreferences.Editor installEditor = AppPrefs.getPreferences(this).edit();
                installEditor.putInt(StringDecoder.decode("", ""), installVersion);
                installEditor.apply();
                FirebaseAnalytics.getInstance(this).setUserProperty("firstInstallVersion", String.valueOf(currentVersion));
                isFirstInstall = true;
            } else {
                FirebaseAnalytics.getInstance(this).setUserProperty("firstInstallVersion", String.valueOf(firstInstallVersion));
                isFirstInstall = false;
            }
            // The upgraded-user flag is raised only for an upgrade that is not also this first
            // recording.
            if (isUpgrade && !isFirstInstall) {
                ActivityTracker.upgradedUser = true;
            }

            // A random UUID is created only when no user id is stored yet. userId is read again
            // afterwards for Crashlytics, and a failure there is logged without stopping startup.
            if (AppPrefs.userId(this).equals("")) {
                AppPrefs.setCurrentVersion(this, currentVersion);
                String id = UUID.randomUUID().toString();
                SharedPreferences.Editor userEditor = AppPrefs.getPreferences(this).edit();
                userEditor.putString(StringDecoder.decode("", ""), id);
                userEditor.apply();
            }

            try {
                FirebaseCrashlytics.getInstance().setUserId(AppPrefs.userId(this));
            } catch (Exception e) {
                Logger.log(TAG, "Crashlytics e : " + e);
                e.printStackTrace();
            }
            // Builds a device description from the package name, OS release and model. The
            // time-zone display name is added in a try block, and an AssertionError falls back to
            // AppInfo.describe of the current time.
            String deviceInfo = StringBuilders.build(new StringBuilder().append(StringDecoder.decode("", "")).append(AppInfo.packageName(this))
                    .append(StringDecoder.decode("", "")).append(Build.VERSION.RELEASE)
                    .append(StringDecoder.decode("", "")), Build.MODEL, "", "");
            String timeZoneStr;
            try {
                timeZoneStr = deviceInfo + StringDecoder.decode("", "") + TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT)
                        + StringDecoder.decode("", "");
            } catch (AssertionError e) {
                e.printStackTrace();
                timeZoneStr = deviceInfo + StringDecoder.decode("", "") + AppInfo.describe(System.currentTimeMillis()) + StringDecoder.decode("", "");
            }
            Logger.log(TAG, StringBuilders.of(timeZoneStr).append(StringDecoder.decode("", "")).append(AppInfo.describe(AppPrefs.firstOpenTime(this)))
                    .append(StringDecoder.decode("", "")).append(AppPrefs.userId(this)).append(StringDecoder.decode("", ""))
                    .append(System.currentTimeMillis()).toString());

            // 是否更新用户
            boolean isUpgradeUser1 = (AppPrefs.getPreferences(this).getInt(StringDecoder.decode("", ""), -1) < ViewUtils2.getVersionCode(this));
            Logger.log(TAG, "isUpgradedUser=" + isUpgradeUser1);

            // 是否新安装用户
            boolean isAppNewUser = (AppPrefs.firstInstallVersion(this) == ViewUtils2.getVersionCode(this));
            Logger.log(TAG, "isAppNewUser=" + isAppNewUser);
            FirebaseAnalytics.getInstance(this).setUserProperty("isAppNewUser", String.valueOf(isAppNewUser));

            boolean isUpgraded = AppPrefs.getPreferences(this).getInt(StringDecoder.decode("", ""), -1) < ViewUtils2.getVersionCode(this);
            if (isUpgraded) {
                AppPrefs.setUpgraded(this, true);
            }
        }

        // Only when this activity is not the root of its task are ads initialized and the intent
        // checked. If it carries the tested category and action, the activity finishes without
        // starting MainActivity.
        if (!isTaskRoot()) {
            AdManager.INSTANCE.initialize(this, new ActionCallback(9));

            Intent intent = getIntent();
            Intrinsics.checkNotNullExpressionValue(intent, StringDecoder.decode("", ""));
            String action = intent.getAction();
            if (intent.hasCategory(StringDecoder.decode("", "")) && TextUtils.equals(action, StringDecoder.decode("", ""))) {
                finish();
                return;
            }
        }
        if (ActivityTracker.pendingRestart) {
        }
        Intent intent = new Intent(this, MainActivity.class);
        // When the boolean extra is set, the incoming extras are copied onto the MainActivity
        // intent with CLEAR_TOP and SINGLE_TOP. Otherwise a pending clearTop request adds
        // CLEAR_TOP and is reset, so it applies to one launch only.
        if (getIntent().getBooleanExtra(StringDecoder.decode("", ""), false)) {
            Logger.log(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            ArrayList<String> stringArrayListExtra = getIntent().getStringArrayListExtra(StringDecoder.decode("", ""));
            boolean isFromCamera = getIntent().getBooleanExtra(StringDecoder.decode("", ""), false);
            String intentFrom = getIntent().getStringExtra(StringDecoder.decode("", ""));
            String intentData = getIntent().getStringExtra(StringDecoder.decode("", ""));
            int mode = getIntent().getIntExtra(StringDecoder.decode("", ""), 0);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra(StringDecoder.decode("", ""), true);
            intent.putStringArrayListExtra(StringDecoder.decode("", ""), stringArrayListExtra);
            intent.putExtra(StringDecoder.decode("", ""), isFromCamera);
            intent.putExtra(StringDecoder.decode("", ""), intentFrom);
            intent.putExtra(StringDecoder.decode("", ""), intentData);
            Intrinsics.checkNotNull(intent.putExtra(StringDecoder.decode("", ""), mode));
        } else if (ActivityTracker.clearTop) {
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            ActivityTracker.clearTop = false;
        }
        // (here the shrunk app read a sort default that nothing uses; its class is in no file)
        List<String> analyticsParams;
        // The stored string is treated as a comma-separated list, with a null value taken as
        // empty. For example, " a, ,b" is split, trimmed and filtered to ["a","b"], then passed to
        // ListUtils.limit with 5.
        String result
            = AppPrefs.getPreferences(this).getString(StringDecoder.decode("", ""), "");
        String memo = "";
        if (result != null)
        {
            memo = result;
        }
        if (TextUtils.isEmpty(memo))
        {
            analyticsParams = CollectionsKt.emptyList();
        }
        else
        {
            char[] indices = new char[1];
            indices[0] = ',';
            Iterable res = StringsKt.split(memo, indices, false, 0);
            ArrayList results = new ArrayList(CollectionsKt.collectionSizeOrDefault(res, 10));
            for (String o : (Iterable<String>)res)
            {
                results.add(StringsKt.trim((CharSequence) o).toString());
            }
            ArrayList arrayList = new ArrayList();
            for (Object element : results)
            {
                if (((String)element).length() > 0)
                {
                    arrayList.add(element);
                }
            }
            analyticsParams = ListUtils.limit(5, arrayList);
        }
        // Each value is tracked as a SESSION_START event, and an AppPrefs entry is removed only
        // after at least one value was tracked.
        if (!analyticsParams.isEmpty())
        {
            for (String analyticsParam : analyticsParams)
            {
                AnalyticsTracker.track(AnalyticsTracker.SESSION_START, analyticsParam);
            }
            SharedPreferences.Editor edit = AppPrefs.getPreferences(this).edit();
            edit.remove(StringDecoder.decode("", ""));
            edit.apply();
        }

        // MainActivity is started before this activity finishes, so this activity does not stay in
        // the back stack.
        startActivity(intent);
        finish();
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Logs the screen view under TAG each time the activity becomes visible.
        ViewUtils2.logScreen(TAG);
    }

}
