/*
 * Decides once, as a coroutine body, how the splash screen moves on: straight to the next screen,
 * or by showing SettingsItem when it is loaded. The activity's resumeNavigation flag is set on
 * every path that acts, so a later run does nothing.
 */
package unnamed;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;

import photoeditor.ai.photo.editor.photoeditorpro.activity.SplashActivity;

public final class SplashActivityRoutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SplashActivity $this_run;

    public SplashActivityRoutine(SplashActivity splashActivity, Continuation continuation) {
        super(2, continuation);
        this.$this_run = splashActivity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SplashActivityRoutine(this.$this_run, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        SplashActivityRoutine routine = (SplashActivityRoutine) create(coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // The result of invokeSuspend is dropped and Unit is returned.
        routine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(result);
        if (!this.$this_run.resumeNavigation) {
            AdManager adManager = AdManager.INSTANCE;
            SplashActivity splashActivity = this.$this_run;
            if (!NetworkUtils.isConnected(splashActivity)) {
                // When offline, AppState.skipAdWhenOffline moves on at once, without the count
                // check below.
                if (AppState.skipAdWhenOffline) {
                    splashActivity.openNextScreen();
                    this.$this_run.resumeNavigation = true;
                    return Unit.INSTANCE;
                }
                AppPrefs.INSTANCE.getClass();
                // The stored counter is read but not written here, and one is added before the
                // test: a stored 1 gives 2 and skips ahead, while a stored 3 gives 4 and falls
                // through.
                int count = AppPrefs.getPreferences(splashActivity).getInt(Strings.decode("", ""), 0) + 1;
                if (count == 2 || count == 3 || count == 5 || count == 8 || count == 11) {
                    splashActivity.openNextScreen();
                    this.$this_run.resumeNavigation = true;
                    return Unit.INSTANCE;
                }
            }
            SettingsItem settingsItem = SettingsItem.INSTANCE;
            // Online, or offline with a count not in the list, SettingsItem is shown if loaded;
            // otherwise the next screen opens, and each branch logs its own event.
            if (settingsItem.isLoaded()) {
                settingsItem.show(splashActivity);
                ViewUtils2.logEvent(Strings.decode("", ""));
            } else {
                splashActivity.openNextScreen();
                ViewUtils2.logEvent(Strings.decode("", ""));
            }
            this.$this_run.resumeNavigation = true;
        }
        return Unit.INSTANCE;
    }
}
