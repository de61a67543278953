/*
 * Runs as a coroutine body that waits 100 ms and then attaches a banner ad to the given container.
 * The `stage` field lets `invokeSuspend` resume after the delay without waiting again. After the
 * wait it registers a `DeferredAction` for the host and container in `ListenerRegistry`. It then
 * shows the ad if the shared controller already has an ad view, or asks it to load one. Finally it
 * ties that action to the activity's lifecycle through an observer.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;

import android.app.Activity;
import android.view.ViewGroup;

public final class ActivityViewSetup extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Resume point: 0 means the delay has not started, 1 means the delay has been requested; any
     * other value makes `invokeSuspend` throw.
     */
    public int stage;

    public ActivityViewSetup(Activity activity, ViewGroup viewGroup, Continuation continuation2) {
        super(2, continuation2);
        this.activity = activity;
        this.container = viewGroup;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Captures the same activity and container, so every fresh run targets the same views.
        return new ActivityViewSetup(this.activity, this.container, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int currentStage = this.stage;
        if (currentStage != 0) {
            // Stage 1 is reached when the delay finishes and resumes this instance; a failed
            // result is rethrown before any ad work runs.
            if (currentStage == 1) {
                ResultUtils.throwOnFailure(result);
            } else {
                throw new IllegalStateException(Strings.decode("", ""));
            }
        } else {
            ResultUtils.throwOnFailure(result);
            // Set before the delay call, so that on resumption the code skips the delay and goes
            // straight to the ad work.
            this.stage = 1;
            // Suspends for 100 ms before continuing
            if (DelayHelper.delay(100L, this) == suspended) {
                return suspended;
            }
        }
        AdBannerController controller = ListenerRegistry.bannerController;
        // The activity must be a `HostActivity`; any other `Activity` makes this cast throw
        // `ClassCastException`.
        HostActivity hostActivity = (HostActivity) this.activity;
        ViewGroup viewGroup = this.container;
        DeferredAction deferredAction = new DeferredAction(hostActivity, viewGroup, 1);
        ListenerRegistry.register(deferredAction);
        // A ready ad view is placed into the container at once; otherwise only a load is started
        // for the host.
        if (controller.adView != null) {
            controller.showAd(hostActivity, viewGroup);
        } else {
            controller.loadAd(hostActivity);
        }
        hostActivity.getLifecycle().addObserver(new ActionLifecycleObserver(hostActivity, deferredAction));
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Each call builds a new instance via `create`, so `stage` starts at 0 and the 100 ms wait
        // happens again.
        return ((ActivityViewSetup) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    public final Activity activity;
    public final ViewGroup container;
}
