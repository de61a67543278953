package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

import photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.editorview.AnimationCompareView;

// The two wipe animators of AnimationCompareView: kind 0 = the first wipe (down, up, down over the picture, showing the
// result behind the line), kind 1 = the second wipe (back up, which hides the result again).
public final class AnimationEndListener extends AnimatorListenerAdapter {
    public final AnimationCompareView view;
    public final int kind;

    public AnimationEndListener(AnimationCompareView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        // the gradient trails the line: above it while the line moves down, below it while it moves up
        if (kind == 0) {
            view.showResult = true;
            view.reverseGradient = false;
        } else {
            view.reverseGradient = true;
        }
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        if (kind == 0) {
            view.reverseGradient = !view.reverseGradient;
        }
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        if (kind == 0) {
            ValueAnimator second = view.secondAnimator;
            if (second != null) {
                second.start();
            }
        } else {
            view.reverseGradient = false;
            view.invalidate();
        }
    }
}
