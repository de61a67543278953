/*
 * Runs one of several startup jobs chosen by taskId. The jobs are: syncing the app-locale setting
 * with the framework on API 33+, passing the context to library hooks, tagging Crashlytics with
 * the current language, and writing the ART profile. Task 4 only schedules task 5 on a new
 * single-thread executor, so the profile write runs off the calling thread. Any id outside 0–5
 * falls to the default case.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.os.LocaleList;

import androidx.core.os.LocaleListCompat;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class AppLocaleTask implements Runnable {
    /**
     * Selects the job in run(). Ids 0 through 5 have cases and every other value takes the
     * default.
     */
    public final int taskId;
    public final Context context;

    public AppLocaleTask(Context context, int taskId) {
        this.taskId = taskId;
        this.context = context;
    }

    @Override
    public final void run() {
        switch (this.taskId) {
            case 0:
                // On API 33+, the enabled state of the locales metadata holder component (1 =
                // enabled) acts as a done marker. While it is not enabled, the locales are
                // migrated once and then the component is enabled.
                if (Build.VERSION.SDK_INT >= 33) {
                    Context context = this.context;
                    ComponentName componentName = new ComponentName(context, "androidx.appcompat.app.AppLocalesMetadataHolderService");
                    if (context.getPackageManager().getComponentEnabledSetting(componentName) != 1) {
                        LocaleListCompat appLocales;
                        if (Build.VERSION.SDK_INT >= 33) {
                            Iterable list = AppLocalesStore.activeDelegates;
                            list.getClass();
                            Iterator weakRefIterator = list.iterator();
                            Object obj = null;

                            // the locale service of the first delegate that still has a context
                            while (weakRefIterator.hasNext()) {
                                AppLocalesStore localesStore = (AppLocalesStore) ((WeakReference) weakRefIterator.next()).get();
                                if (localesStore == null) {
                                    continue;
                                }
                                Context delegateContext = localesStore.context;
                                if (delegateContext == null) {
                                    continue;
                                }
                                obj = delegateContext.getSystemService("locale");
                                break;
                            }

                            // With no live delegate context there is no locale service to read, so
                            // the framework list is treated as empty.
                            if (obj != null) {
                                LocaleList localesList = LocaleListApi.getApplicationLocales(obj);
                                appLocales = LocaleListCompat.wrap(localesList);
                            } else { appLocales = LocaleListCompat.getEmptyLocaleList(); }
                        } else {
                            appLocales = AppLocalesStore.requestedLocales;
                            if (appLocales == null) {
                                appLocales = LocaleListCompat.getEmptyLocaleList();
                            }

                        }

                        // The label stored in preferences is pushed to the framework as language
                        // tags only when the framework has no app locales, so an existing list is
                        // never replaced.
                        if (appLocales.isEmpty()) {
                            String string = AppPrefs.getStoredLabel(context);
                            Object localeService = context.getSystemService("locale");
                            if (localeService != null) {
                                LocaleListApi.setApplicationLocales(localeService, LocaleList.forLanguageTags(string));
                            }

                        }

                        // State 1 (enabled) with flag DONT_KILL_APP (1) keeps the app running, and
                        // later runs skip the migration.
                        context.getPackageManager().setComponentEnabledSetting(componentName, 1, 1);
                    }

                }

                // Set on every run of task 0, including below API 33 and when the migration was
                // already done.
                AppLocalesStore.frameworkSyncChecked = true;
                break;
            case 1:
                com.inmobi.media.De.b(this.context);
                break;
            case 2:
                com.inmobi.media.De.d(this.context);
                break;
            case 3:
                Context context1 = this.context;
                String temp6 = AppPrefs.getStoredLabel(context1);
                // The stored label "Default" means no explicit choice, so the device's short
                // language code is reported instead. A blank result sets no key.
                boolean c = "Default".equals(temp6);
                String obj1 = temp6;
                if (c) {
                    obj1 = ViewUtils2.getShortLanguage(context1);
                    Intrinsics.checkNotNullExpressionValue(obj1, "getShortLanguage(...)");
                }

                if (!StringSearch.isBlank(obj1)) {
                    // Any exception from Crashlytics is swallowed, so the language tag is
                    // best-effort and the task does not throw from here.
                    try {
                        FirebaseCrashlytics analytics = FirebaseCrashlytics.getInstance();
                        analytics.setCustomKey("language", obj1);
                    } catch (Exception e) {
                    }

                }

                break;
            case 4:
                // Core size 0, maximum 1 and an unbounded queue allow at most one worker thread,
                // and with zero keep-alive that thread ends once the queue drains. The new task
                // reuses this task's context.
                ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 1, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue());
                executor.execute(new AppLocaleTask(context, 5));
                break;
            case 5:
                // the library's empty diagnostics callback: the results are not reported
                androidx.profileinstaller.ProfileInstaller.writeProfile(this.context, new AppExecutor(2), new androidx.profileinstaller.ProfileInstaller.DiagnosticsCallback() {
                    @Override
                    public void onDiagnosticReceived(int code, Object data) {
                    }

                    @Override
                    public void onResultReceived(int code, Object data) {
                    }
                });
                break;
            default:
                com.inmobi.media.Ya.a(this.context);
                break;
        }

    }
}
