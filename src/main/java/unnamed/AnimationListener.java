/*
 * Provides one animator listener whose integer type code decides both how the shared target is
 * cast and what each callback does to it. Codes 0 and 6 restart the target's own animator, 1 tears
 * down a fragment's spinner, 2 opens a purchase screen, 5 resets an item's aspect, 7 keeps an
 * eraser flag set only while the animation runs, and 8 forwards the end to a callback. Any other
 * code treats the target as a View and clears one tag when the animation ends. Most codes do no
 * more than null-check the animator outside onAnimationEnd.
 */
package unnamed;
import kotlin.Pair;

import android.animation.Animator;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;

import ltd.hardstone.baseutils.widget.AnimCircleView;

import photoeditor.ai.photo.editor.photoeditorpro.R;
import photoeditor.ai.photo.editor.photoeditorpro.data.filter.body.GLBodyReshapeTouchView;
import photoeditor.ai.photo.editor.photoeditorpro.data.filter.reshape.GLReshapeTouchView;
import photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.editorview.LoadingEnhancerAnimationView;
import photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.editorview.RemovalEditorView;
import photoeditor.ai.photo.editor.photoeditorpro.utils.animation.TransitionCanvasView;

public final class AnimationListener implements Animator.AnimatorListener {
    /**
     * Selects the branch in every callback, so it must match the runtime class of target; codes
     * outside 0 to 8 fall to the View default in onAnimationEnd.
     */
    public final int type;
    /**
     * Cast per branch without checks, so a target of the wrong class throws ClassCastException
     * when that branch runs.
     */
    public final Object target;

    public AnimationListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        // Code 7 is the only one that changes state on cancel; codes 1, 2 and 8 only null-check
        // the animator.
        switch (this.type) {
            case 0:
                break;
            case 1:
                Preconditions3.checkNotNullParam(animator, "animation");
                break;
            case 2:
                Preconditions3.checkNotNullParam(animator, "animation");
                return;
            // Clears the flag on cancel as well as on end, so an interrupted animation does not
            // leave the eraser marked active; it then falls through to the shared return.
            case 7:
                ((RemovalEditorView) target).eraserActive = false;
            case 3:
            case 4:
            case 5:
            case 6:
                return;
            case 8:
                Preconditions3.checkNotNullParam(animator, "animation");
                return;
            default:
                return;
        }
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        Object target = this.target;
        switch (this.type) {
            case 0:
                ((AnimCircleView) target).circleAnimator.start();
                return;
            case 1:
                Preconditions3.checkNotNullParam(animator, "animation");
                RetouchPageFragment editorFragment = (RetouchPageFragment) target;
                LottieAnimationView lottieAnimationView = editorFragment.spinnerAnimation;
                // The spinner field is nulled after hiding, so a later end for the same fragment
                // finds null and does nothing.
                if (lottieAnimationView != null) {
                    lottieAnimationView.removeAllAnimatorListeners();
                    ViewUtils.setVisible(lottieAnimationView, false);
                    editorFragment.spinnerAnimation = null;
                }
                return;
            case 2:
                Preconditions3.checkNotNullParam(animator, "animation");
                FreeTrialFragment freeTrialFragment = (FreeTrialFragment) target;
                // requireActivity throws when the fragment is detached, so the purchase launch
                // only runs while it is still added.
                if (freeTrialFragment.isAdded()) {
                    HostActivity activity = (HostActivity) freeTrialFragment.requireActivity();
                    String str2 = StringDecoder.decode("", "");
                    // The third argument is the negation of isPremium, and the fragment's source
                    // travels in the bundle.
                    PurchaseLauncher.launch(activity, androidx.core.os.BundleKt.bundleOf(new Pair[]{new Pair(str2, freeTrialFragment.getSource())}), !freeTrialFragment.isPremium());
                    androidx.lifecycle.LifecycleOwner viewLifecycleOwner = freeTrialFragment.getViewLifecycleOwner();
                    Preconditions3.checkNotNullValue(viewLifecycleOwner, "getViewLifecycleOwner(...)");
                    // Runs AddToBackStackCoroutine in the view lifecycle's scope, so it is
                    // cancelled when the fragment's view is destroyed.
                    StringDecoder.launch(LifecycleScopes.scopeOf(viewLifecycleOwner), null, null, new AddToBackStackCoroutine(freeTrialFragment, null), 3);
                    return;
                }
                return;
            case 3:
                MarkAnimatorEndListener listener = ((GLBodyReshapeTouchView) target).onMarkAnimatorEndListener;
                if (listener != null) {
                    listener.getClass();
                }
                return;
            case 4:
                int mode = GLReshapeTouchView.DEFAULT_MODE;
                ((GLReshapeTouchView) target).getClass();
                return;
            case 5:
                GraphicsItemController controller = (GraphicsItemController) target;
                // The aspect is reset and the item redrawn only when both an editor and an item
                // state exist.
                if (controller.editor != null) {
                    ImageEditState state = controller.itemState;
                    if (state != null) {
                        state.aspect = 0.0f;
                        controller.refresh();
                    }
                }
                return;
            case 6:
                LoadingEnhancerAnimationView loadingEnhancerAnimationView = (LoadingEnhancerAnimationView) target;
                // The loop continues with a 1000 ms pause before each rerun only while animating
                // is true, so clearing that flag stops it after the current run.
                if (loadingEnhancerAnimationView.animating) {
                    loadingEnhancerAnimationView.animator.setStartDelay(1000L);
                    loadingEnhancerAnimationView.animator.start();
                }
                return;
            case 7:
                ((RemovalEditorView) target).eraserActive = false;
                return;
            case 8:
                Preconditions3.checkNotNullParam(animator, "animation");
                kotlin.jvm.functions.Function0 onAnimationEndListener = ((TransitionCanvasView) target).getOnAnimationEndListener();
                // Nothing happens when no end callback has been set on the canvas view.
                if (onAnimationEndListener != null) {
                    onAnimationEndListener.invoke();
                    return;
                }
                return;
            default:
                ((View) target).setTag(R.id.a_t, null);
                return;
        }
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        // Repeats change no state for any code; codes 1, 2 and 8 only null-check the animator.
        switch (this.type) {
            case 0:
                break;
            case 1:
                Preconditions3.checkNotNullParam(animator, "animation");
                break;
            case 2:
                Preconditions3.checkNotNullParam(animator, "animation");
                return;
            case 8:
                Preconditions3.checkNotNullParam(animator, "animation");
                return;
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
                return;
            default:
                return;
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        switch (this.type) {
            case 0:
                break;
            case 1:
                Preconditions3.checkNotNullParam(animator, "animation");
                break;
            case 2:
                Preconditions3.checkNotNullParam(animator, "animation");
                return;
            // Pairs with the end and cancel branches for code 7, which set the flag back to false.
            case 7:
                ((RemovalEditorView) target).eraserActive = true;
                return;
            case 3:
            case 4:
            case 5:
            case 6:
                return;
            case 8:
                Preconditions3.checkNotNullParam(animator, "animation");
                return;
            default:
                return;
        }
    }
}
