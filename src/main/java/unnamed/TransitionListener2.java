/*
 * Transition listener whose kind picks one of two behaviours. Kind 0 treats target as a Runnable,
 * runs it when the transition ends, ignores every other callback and stays registered. Any other
 * kind treats target as a TransitionTarget, and each of its callbacks rejects a null transition.
 * At the end it marks the target ended, swaps the two views' visibility when shouldHide is set,
 * and removes itself from the transition, so it handles only one end.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;

public final class TransitionListener2 implements TransitionListener {
    public final int kind;
    public final Object target;

    public TransitionListener2(Object _target, int _kind) {
        this.kind = _kind;
        this.target = _target;
    }

    private final void handleTransitionStart(Transition transition) {
    }

    private final void handleTransitionCancel(Transition transition) {
    }

    @Override
    public final void onTransitionCancel(Transition transition) {
        switch (this.kind) {
            case 0:
                return;
            default:
                Intrinsics.checkNotNullParameter(transition, "transition");
        }
    }

    private final void handleTransitionResume(Transition transition) {
    }

    @Override
    public final void onTransitionResume(Transition transition) {
        switch (this.kind) {
            case 0:
                return;
            default:
                Intrinsics.checkNotNullParameter(transition, "transition");
        }
    }

    private final void handleTransitionEnd(Transition transition) {
    }

    @Override
    public final void onTransitionEnd(Transition transition) {
        switch (this.kind) {
            case 0:
                ((Runnable) this.target).run();
                return;
            default:
                Intrinsics.checkNotNullParameter(transition, "transition");
                TransitionTarget target = (TransitionTarget) this.target;
                target.transitionEnded = true;
                if (target.shouldHide) {
                    View fromView = target.fromView;
                    if (fromView != null) {
                        // 4 is View.INVISIBLE, which keeps the view's layout space, and 0 below is
                        // View.VISIBLE; a null view is skipped.
                        fromView.setVisibility(4);
                    }
                    View toView = target.toView;
                    if (toView != null) {
                        toView.setVisibility(0);
                    }
                }
                // Removing itself after the end keeps a reused transition from running this swap
                // again.
                transition.removeListener(this);
        }
    }

    @Override
    public final void onTransitionPause(Transition transition) {
        switch (this.kind) {
            case 0:
                break;
            default:
                Intrinsics.checkNotNullParameter(transition, "transition");
        }
    }

    @Override
    public final void onTransitionStart(Transition transition) {
        switch (this.kind) {
            case 0:
                return;
            default:
                Intrinsics.checkNotNullParameter(transition, "transition");
        }
    }
}
