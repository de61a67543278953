/*
 * Suspending body that waits 650 ms and then plays six Lottie icon animations of a
 * ProUpgradeDialog one at a time, 200 ms apart. After another 200 ms it scrolls the dialog's
 * scroll view to the bottom. invokeSuspend is a resumable state machine: step records where to
 * resume, and iterator and view are kept in fields across each suspension. Before it touches the
 * dialog's view, each stage checks fragment.getView() and returns quietly if the view is gone.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;

import android.view.View;

import com.airbnb.lottie.LottieAnimationView;

import java.util.Iterator;

import photoeditor.ai.photo.editor.photoeditorpro.R;
import photoeditor.ai.photo.editor.photoeditorpro.utils.customview.FixedLottieAnimationView;

public final class IconAnimationCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Resume point: 0 is the start, 1 comes after the first delay, 2 is inside the icon loop and 3
     * comes after the final delay. Any other value throws.
     */
    public int step;
    public final ProUpgradeDialog fragment;
    /**
     * Kept across suspensions while step is 2, and cleared before the final delay.
     */
    public Iterator iterator;
    public View view;

    public IconAnimationCoroutine(ProUpgradeDialog fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new IconAnimationCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Returning this marker tells the caller that the coroutine has suspended and will resume
        // through invokeSuspend.
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.step;
        Unit unit = Unit.INSTANCE;
        ProUpgradeDialog fragment = this.fragment;
        finish: {
            Iterator iterator;
            View view;
            animate: {
                if (i != 0) {
                    if (i != 1) {
                        if (i != 2) {
                            if (i != 3) {
                                throw new IllegalStateException(Strings.decode("", ""));
                            }
                            ResultUtils.throwOnFailure(obj);
                            break finish;
                        }
                        // When resuming inside the loop, the saved iterator and root view are
                        // restored and control jumps straight back into the loop.
                        iterator = this.iterator;
                        view = this.view;
                        ResultUtils.throwOnFailure(obj);
                        break animate;
                    }
                    ResultUtils.throwOnFailure(obj);
                } else {
                    ResultUtils.throwOnFailure(obj);
                    // step is set before the delay so that, if it suspends, the next resume lands
                    // at step 1.
                    this.step = 1;
                    if (DelayHelper.delay(650L, this) == coroutineSingletons) {
                        return coroutineSingletons;
                    }
                }
                // The dialog's view may have been destroyed during the delay, so the body stops
                // without touching it.
                if (fragment.getView() == null) {
                    return unit;
                }
                view = fragment.requireView();
                Intrinsics.checkNotNullExpressionValue(view, "requireView(...)");
                // The six icon view IDs, played in this order.
                iterator = ListUtils2.asList(new Integer[]{new Integer(R.id.xr), new Integer(R.id.xs), new Integer(R.id.xt),
                        new Integer(R.id.xu), new Integer(R.id.xv), new Integer(R.id.xw)}).iterator();
            }
            // Start each icon animation one after another, 200 ms apart
            do {
                if (!iterator.hasNext()) {
                    // The saved references are cleared before the last delay so the coroutine no
                    // longer holds the view.
                    this.view = null;
                    this.iterator = null;
                    this.step = 3;
                    if (DelayHelper.delay(200L, this) == coroutineSingletons) {
                        // This break leads to the return of the suspended marker below; if the
                        // delay finished at once, control goes straight to the scroll.
                        break;
                    }
                    break finish;
                }
                int intValue = ((Number) iterator.next()).intValue();
                if (fragment.getView() == null) {
                    return unit;
                }
                // A missing icon view is skipped, but the 200 ms wait before the next icon still
                // runs.
                LottieAnimationView animationView = (FixedLottieAnimationView) view.findViewById(intValue);
                if (animationView != null) {
                    animationView.playAnimation();
                }
                this.view = view;
                this.iterator = iterator;
                // step 2 makes the next resume restore iterator and view and continue the loop.
                this.step = 2;
            } while (DelayHelper.delay(200L, this) != coroutineSingletons);
            return coroutineSingletons;
        }
        // The scroll is posted to the scroll view's queue, so it runs after any layout already
        // pending.
        if (fragment.getView() != null) {
            UpgradeDialogCompanion mediaSourceHelper = ProUpgradeDialog.companion;
            ScrollFormBinding binding = fragment.getBinding();
            // the icons have played: the form scrolls down to its buy buttons
            Runnable runnable = () -> binding.scrollView.fullScroll(View.FOCUS_DOWN);
            binding.scrollView.post(runnable);
            return unit;
        }
        return unit;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Entry point: builds a fresh instance bound to the same dialog and runs it from step 0.
        return ((IconAnimationCoroutine) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
