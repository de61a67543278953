/*
 * Coroutine body that waits three seconds, then shows the splash activity's first view and plays
 * its Lottie animation. It is a state machine on label: state 0 sets label to 1 and suspends in a
 * 3000 ms delay, and on resumption state 1 goes on to the UI work. Any other label throws
 * IllegalStateException.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;

import android.view.View;

import com.airbnb.lottie.LottieAnimationView;

import photoeditor.ai.photo.editor.photoeditorpro.activity.SplashActivity;

public final class SplashAnimationCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SplashActivity activity;
    public int label;

    public SplashAnimationCoroutine(SplashActivity splashActivity, Continuation continuation2) {
        super(2, continuation2);
        this.activity = splashActivity;
    }

    @Override // unnamed.SuspendLambda
    public final Continuation create(Object value, Continuation completion) {
        return new SplashAnimationCoroutine(this.activity, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        CoroutineScope scope = (CoroutineScope) value;
        // Builds a new instance bound to the same activity for the given completion and starts it
        // with Unit, so each call runs its own state machine.
        return ((SplashAnimationCoroutine) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // unnamed.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i != 0) {
            if (i == 1) {
                ResultUtils.throwOnFailure(obj);
            } else {
                throw new IllegalStateException(Strings.of("", ""));
            }
        } else {
            ResultUtils.throwOnFailure(obj);
            // The label is set before suspending so the resumed call takes the state-1 branch
            // instead of delaying again.
            this.label = 1;
            // If delay returns without suspending, execution falls through to the UI work in this
            // same call.
            if (DelayHelper.delay(3000L, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        SplashActivity splashActivity = this.activity;
        ActivityBinding splashBinding = splashActivity.binding;
        // The binding must be initialized before this runs; otherwise an uninitialized-property
        // exception is thrown.
        if (splashBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException(Strings.of("", ""));
            throw null;
        }
        // The same view is then cast to LottieAnimationView, so it must be one.
        splashBinding.firstView.setVisibility(View.VISIBLE);
        ActivityBinding splashBinding2 = splashActivity.binding;
        if (splashBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(Strings.of("", ""));
            throw null;
        }
        ((LottieAnimationView) splashBinding2.firstView).playAnimation();
        return Unit.INSTANCE;
    }
}
