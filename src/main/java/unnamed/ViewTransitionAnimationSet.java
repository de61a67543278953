/*
 * Wraps an animation for a child of a ViewGroup and calls endViewTransition on that child once the
 * animation is over and the parent has stopped asking for frames. The constructor posts this
 * object on the parent. Each run then either ends the transition or, if getTransformation ran
 * since the last check, clears needsRepost and posts again. When the inner animation finishes,
 * ended is set and a one-shot pre-draw listener schedules run; finished then makes
 * getTransformation report the end.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.Transformation;

import androidx.core.view.OneShotPreDrawListener;

public final class ViewTransitionAnimationSet extends AnimationSet implements Runnable {
    public final ViewGroup parent;
    public final View child;
    public boolean ended;
    public boolean needsRepost;
    public boolean finished;

    @Override
    public final boolean getTransformation(long time, Transformation transformation) {
        this.needsRepost = true;
        if (this.ended) {
            // After the inner animation ends, this keeps returning true until run has called
            // endViewTransition.
            return !finished;
        }
        if (!super.getTransformation(time, transformation)) {
            this.ended = true;
            OneShotPreDrawListener.add(this.parent, this);
        }
        return true;
    }

    @Override
    public final boolean getTransformation(long time, Transformation transformation, float scale) {
        this.needsRepost = true;
        if (this.ended) {
            return !finished;
        }
        if (!super.getTransformation(time, transformation, scale)) {
            this.ended = true;
            OneShotPreDrawListener.add(this.parent, this);
        }
        return true;
    }

    public ViewTransitionAnimationSet(Animation animation, ViewGroup parent, View child) {
        // false means each added animation keeps its own interpolator instead of sharing the
        // set's.
        super(false);
        this.needsRepost = true;
        this.parent = parent;
        this.child = child;
        this.addAnimation(animation);
        parent.post(this);
    }

    @Override
    public final void run() {
        // needsRepost still false means no getTransformation call happened since the last post, so
        // the transition is ended then as well.
        if (this.ended || !this.needsRepost) {
            this.parent.endViewTransition(this.child);
            this.finished = true;
        } else {
            this.needsRepost = false;
            this.parent.post(this);
        }
    }
}
