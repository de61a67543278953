/*
 * Keeps a view in a host ViewGroup's overlay while an animation runs, and tags the target view
 * with that overlay view under R.id.a6d for the same span. It is both an animator listener and a
 * scene transition listener, and needsCleanup connects the two. The animator callbacks add, detach
 * and re-add the overlay, while a transition resume clears it if it is still attached and the
 * transition end unregisters this listener.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

import photoeditor.ai.photo.editor.photoeditorpro.R;

public final class OverlayTransitionListener extends AnimatorListenerAdapter implements SceneTransitionListener {
    public final OverlayAnimator animatorSet;
    public final ViewGroup overlayHost;
    public final View overlayView;
    public final View targetView;
    /**
     * True from construction or a start that adds the overlay until clearOverlay runs.
     */
    public boolean needsCleanup = true;

    public OverlayTransitionListener(OverlayAnimator overlayAnimator, ViewGroup viewGroup, View view, View view2) {
        this.animatorSet = overlayAnimator;
        this.overlayHost = viewGroup;
        this.overlayView = view;
        this.targetView = view2;
    }

    // Detaches the overlay view from its host and clears the target's tag.
    public final void clearOverlay() {
        this.targetView.setTag(R.id.a6d, null);
        this.overlayHost.getOverlay().remove(this.overlayView);
        this.needsCleanup = false;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        clearOverlay();
    }

    @Override
    public void onAnimationEnd(Animator animator, boolean z) {
        // The isReverse flag is true here, so a reversed end keeps the overlay and tag in place.
        if (!z) {
            clearOverlay();
        }
    }

    @Override
    public void onAnimationPause(Animator animator) {
        // Pausing only detaches the view, so the tag and needsCleanup stay set for a later resume.
        this.overlayHost.getOverlay().remove(this.overlayView);
    }

    @Override
    public void onAnimationResume(Animator animator) {
        View view = this.overlayView;
        // Re-adds the view only when it has no parent; a view that already belongs elsewhere
        // cannot also join the overlay, so the animation is cancelled instead.
        if (view.getParent() == null) {
            this.overlayHost.getOverlay().add(view);
        } else {
            this.animatorSet.cancel();
        }
    }

    @Override
    public void onAnimationStart(Animator animator, boolean z) {
        // The overlay is added and the tag set only when the start is reported with isReverse
        // true.
        if (z) {
            this.targetView.setTag(R.id.a6d, this.overlayView);
            this.overlayHost.getOverlay().add(this.overlayView);
            this.needsCleanup = true;
        }
    }

    @Override
    public void onTransitionCancel(SceneTransition transition) {
    }

    @Override
    public void onTransitionEnd(SceneTransition transition) {
        // Removes itself at transition end, so later transitions do not call back into this
        // listener.
        transition.removeListener(this);
    }

    @Override
    public void onTransitionPause(SceneTransition transition) {
    }

    @Override
    public void onTransitionResume(SceneTransition transition) {
        // Avoids a second remove and tag reset once clearOverlay has already run.
        if (this.needsCleanup) {
            clearOverlay();
        }
    }

    @Override
    public void onTransitionStart(SceneTransition transition) {
    }
}
