/*
 * Animation-end listener for a StarCheckView, where the kind chooses which field of the view is
 * set to null. Kind 0 nulls h and kind 1 nulls j. Other kinds first consult the view's listener k
 * as a RequestTracker and may start a new rotation animation, then null i.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;

import androidx.appcompat.widget.StarCheckView;

import java.util.ArrayList;

public final class StarAnimationListener extends AnimatorListenerAdapter {
    public final int kind;
    public final StarCheckView view;

    public StarAnimationListener(StarCheckView skinCheckView, int type) {
        this.kind = type;
        this.view = skinCheckView;
    }

    @Override
    public final void onAnimationEnd(Animator objectAnimator) {
        super.onAnimationEnd(objectAnimator);
        StarCheckView view = this.view;
        switch (kind) {
            case 0:
                view.h = null;
                return;
            case 1:
                view.j = null;
                return;
            default:
                // The listener must be a RequestTracker whose queue holds a StarCheckState and
                // whose cache holds a StarCheckView; otherwise the casts throw ClassCastException.
                LifecycleListener listener = view.k;
                if (listener != null) {
                    RequestTracker tracker = (RequestTracker) listener;
                    StarCheckState state = (StarCheckState) tracker.queue;
                    state.getClass();
                    // Runs only while the tracker's paused flag is set and the state is inactive.
                    // Every non-null view in state.views is unchecked, then the tracker's view
                    // rocks through 20, -20, 20, -20 and back to 0 degrees over 2000 ms.
                    if (tracker.paused) {
                        if (!state.active) {
                            ArrayList list = (ArrayList) state.views;
                            if (list != null) {
                                for (Object item : list) {
                                    StarCheckView skinCheckView = (StarCheckView) item;
                                    if (skinCheckView != null) {
                                        skinCheckView.setCheck(false);
                                    }
                                }
                            }
                            StarCheckView starCheckView = (StarCheckView) tracker.cache;
                            ObjectAnimator animator = ObjectAnimator.ofFloat(starCheckView, "rotation",
                                    new float[]{20.0f, -20.0f, 20.0f, -20.0f, 0.0f});
                            // The animator is stored on the shared state, which then gets an
                            // AnimatorEndListener of kind 3 bound to the tracker before it starts.
                            state.animator = animator;
                            animator.setDuration(2000L);
                            ((ObjectAnimator) state.animator).addListener(new AnimatorEndListener(tracker, 3));
                            ((ObjectAnimator) state.animator).start();
                        }
                    }
                }
                // i is nulled whether or not a listener exists or a new animation was started.
                view.i = null;
                return;
        }
    }
}
