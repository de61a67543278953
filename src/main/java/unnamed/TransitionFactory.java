/*
 * create builds a new TransitionSet on each call. It animates bounds, transform, clip bounds and
 * image matrix for 300 ms with a decelerating curve.
 */
package unnamed;

import android.content.Context;
import android.transition.ChangeBounds;
import android.transition.ChangeClipBounds;
import android.transition.ChangeImageTransform;
import android.transition.ChangeTransform;
import android.transition.Transition;
import android.transition.TransitionSet;
import android.view.animation.DecelerateInterpolator;

// The shared element transition between a gallery cell and the full-screen preview of its picture.
public final class TransitionFactory {
    /**
     * Milliseconds.
     */
    static final long DURATION = 300L;

    public final Context context;

    public TransitionFactory(Context context) {
        this.context = context;
    }

    public Transition create() {
        TransitionSet set = new TransitionSet();
        // Together ordering runs the four changes in parallel instead of one after another.
        set.setOrdering(TransitionSet.ORDERING_TOGETHER);
        set.addTransition(new ChangeBounds());
        set.addTransition(new ChangeTransform());
        set.addTransition(new ChangeClipBounds());
        set.addTransition(new ChangeImageTransform());
        set.setDuration(DURATION);
        set.setInterpolator(new DecelerateInterpolator());
        return set;
    }
}
