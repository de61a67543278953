/*
 * Runs the splash screen's timeout as a resumable state machine. State 0 records the start and
 * begins a wait, state 1 resumes after that wait, and state 2 resumes after waiting on the
 * activity lifecycle. When the wait ends, it logs an event, marks the activity's load state as
 * TIMEOUT and reports the load time. It then opens the next screen once the activity is at least
 * RESUMED, either at once or through a SplashFinishAction run by the lifecycle wait. A
 * cancellation at any point reports the current load state before it is rethrown.
 */
package unnamed;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;

import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Lifecycle.State;
import androidx.lifecycle.LifecycleDestroyedException;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.WithLifecycleStateKt;
import android.os.SystemClock;

import java.util.concurrent.CancellationException;

import photoeditor.ai.photo.editor.photoeditorpro.activity.AiPhotoEditorApplication;
import photoeditor.ai.photo.editor.photoeditorpro.activity.SplashActivity;

public final class SplashLaunchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Kept in a field so the wait length survives suspension and is restored in state 1.
     */
    public long delayMillis;
    /**
     * Resume label: 0 before the wait, 1 after it, 2 after the lifecycle wait.
     */
    public int state;
    public final SplashActivity activity;

    public SplashLaunchCoroutine(SplashActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each launch gets a fresh instance, so its state begins at 0.
        return new SplashLaunchCoroutine(activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons local = CoroutineSingletons.COROUTINE_SUSPENDED;
        long delayMillis;

        // The first resume records the start time before the cancellation reporting applies.
        if (state == 0) {
            ResultUtils.throwOnFailure(result);

            activity.loadStartTime = SystemClock.elapsedRealtime();
        }

        try {
            switch (state) {
                case 0:
                    AppPrefs appPrefs = AppPrefs.INSTANCE;
                    String str = FeedbackUtils.TAG;
                    AiPhotoEditorApplication instance = AiPhotoEditorApplication.instance;
                    Context context = TransitionUtils.getAppContext();
                    appPrefs.getClass();

                    // With the flag off, the wait is Long.MAX_VALUE milliseconds; otherwise its
                    // length comes from FlowUtils.fetchLong under DeviceCheck.key.
                    if (!AppPrefs.isFlagEnabled(context)) {
                        delayMillis = Long.MAX_VALUE;
                    } else {
                        String key = DeviceCheck.key;
                        Context appContext = TransitionUtils.getAppContext();
                        String text = Strings.text("", "");
                        delayMillis = FlowUtils.fetchLong(appContext, DeviceCheck.key, text, 10000);
                    }

                    this.delayMillis = delayMillis;
                    // The state is set before suspending, so the resume enters case 1.
                    state = 1;
                    if (DelayHelper.delay(delayMillis, this) == local) {
                        return local;
                    }
                    break;

                case 1:
                    delayMillis = this.delayMillis;
                    ResultUtils.throwOnFailure(result);
                    break;

                case 2:
                    ResultUtils.throwOnFailure(result);
                    return Unit.INSTANCE;

                default:
                    throw new IllegalStateException(Strings.text("", ""));
            }

            ViewUtils2.logEvent(Strings.text("", ""));

            activity.loadState = SplashLoadState.TIMEOUT;
            SplashActivity.reportLoadTime(activity, activity.loadState);

            Lifecycle lifecycle = activity.getLifecycle();
            State minState = State.RESUMED;
            MainCoroutineDispatcher immediate = Dispatchers.getMain().getImmediate();
            CoroutineContext coroutineContext = getContext();
            Intrinsics.checkNotNull(coroutineContext);
            boolean dispatchNeeded = immediate.isDispatchNeeded(coroutineContext);

            // Without a dispatch the next screen opens right away once the activity is resumed.
            if (!dispatchNeeded) {
                // LifecycleDestroyedException is a CancellationException, so the catch below
                // reports the load state and rethrows it.
                if (((LifecycleRegistry) lifecycle).getCurrentState() == State.DESTROYED) {
                    throw new LifecycleDestroyedException();
                }
                if (((LifecycleRegistry) lifecycle).getCurrentState().compareTo(minState) >= 0) {
                    activity.openNextScreen();
                    return Unit.INSTANCE;
                }
            }

            // Otherwise SplashFinishAction opens the next screen once the lifecycle reaches
            // RESUMED, and state 2 then only returns Unit.
            SplashFinishAction splashFinishAction = new SplashFinishAction(activity);
            this.delayMillis = delayMillis;
            state = 2;
            if (WithLifecycleStateKt.suspendWithStateAtLeastUnchecked(lifecycle, minState, dispatchNeeded, immediate, splashFinishAction, this) == local) {
                return local;
            }

            return Unit.INSTANCE;

        } catch (CancellationException e) {
            // A cancelled launch still reports the load state reached so far.
            SplashActivity.reportLoadTime(activity, activity.loadState);
            throw e;
        }
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        // Starts the new instance directly with Unit as its first result, which passes the failure
        // check in state 0.
        return ((SplashLaunchCoroutine) create(coroutineScope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
