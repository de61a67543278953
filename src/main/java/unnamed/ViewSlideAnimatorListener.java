/*
 * Moves a view to a fixed end translation when an animation or transition finishes or is
 * cancelled, and records its state on a second view. Callback f stores the view's screen location
 * in tagView's R.id.ac3 tag and saves the current translation before jumping to the end values. b
 * puts the saved translation back. g and onAnimationCancel set cancelled and jump to the end
 * values. e, which c also calls, clears the tag unless cancelled is set.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import photoeditor.ai.photo.editor.photoeditorpro.R;

public final class ViewSlideAnimatorListener extends AnimatorListenerAdapter implements CV0 {

    public final View view;
    public final View tagView;

    public final float endTranslationX;
    public final float endTranslationY;

    public float savedTranslationX, savedTranslationY;

    public int[] savedLocation;

    public boolean cancelled;

    public ViewSlideAnimatorListener(final View view, final View tagView,final float endTranslationX,
                                     final float endTranslationY) {
        this.view = view;
        this.tagView = tagView;
        this.endTranslationX = endTranslationX;
        this.endTranslationY = endTranslationY;
        // A location left in the tag by an earlier use is taken over, so f can refill that array,
        // and the tag is cleared.
        if ((savedLocation = (int[]) tagView.getTag(R.id.ac3)) != null) {
            tagView.setTag(R.id.ac3, null);
        }
    }

    @Override
    public void a(final EV0 transition) {
    }

    @Override
    public void b(final EV0 transition) {
        view.setTranslationX(savedTranslationX);
        view.setTranslationY(savedTranslationY);
    }

    @Override
    public void c(final EV0 transition) {
        e(transition);
    }

    @Override
    public void g(final EV0 transition) {
        cancelled = true;
        view.setTranslationX(endTranslationX);
        view.setTranslationY(endTranslationY);
    }

    @Override
    public void e(final EV0 transition) {
        if (!cancelled) {
            tagView.setTag(R.id.ac3, null);
        }
    }

    @Override
    public void f(final EV0 transition) {
        if (savedLocation == null) {
            savedLocation = new int[2];
        }
        view.getLocationOnScreen(savedLocation);
        tagView.setTag(R.id.ac3, savedLocation);
        savedTranslationX = view.getTranslationX();
        savedTranslationY = view.getTranslationY();
        view.setTranslationX(endTranslationX);
         view.setTranslationY(endTranslationY);
    }

    @Override
    public void onAnimationCancel(final Animator animator) {
        cancelled = true;
        view.setTranslationX(endTranslationX);
        view.setTranslationY(endTranslationY);
    }

    @Override
    public void onAnimationEnd(final Animator animator, final boolean cancelled) {
        // This checks the parameter, which hides the field; the one-argument overload passes
        // false, so that path always applies the end translation.
        if (!cancelled) {
            view.setTranslationX(endTranslationX);
            view.setTranslationY(endTranslationY);
        }
    }

    @Override
    public void onAnimationEnd(final Animator animator) {
        onAnimationEnd(animator, false);
    }

}
