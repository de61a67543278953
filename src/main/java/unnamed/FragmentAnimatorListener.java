/*
 * Listens to an animator for one of two fragments, selected by kind: 0 means a ProUpgradeDialog,
 * and any other value means a ProUnlockFragment. Only onAnimationEnd does work. When the fragment
 * still has a view, it posts a FragmentFloatTask carrying value. For kind 0 this goes on the
 * binding root after 4000 ms. For other kinds it goes on resultsView after 1000 ms. The cancel,
 * repeat and start callbacks only null-check their argument, and their two branches are identical.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.animation.Animator;
import android.view.View;

import androidx.fragment.app.Fragment;

public final class FragmentAnimatorListener implements Animator.AnimatorListener {
    /**
     * Picks the fragment type and the delayed task's variant; the fragment passed in must match
     * it, or the cast in onAnimationEnd throws.
     */
    public final int kind;
    public final Fragment fragment;
    /**
     * Passed unchanged into the delayed FragmentFloatTask.
     */
    public final float value;

    public FragmentAnimatorListener(Fragment fragment, float value, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.value = value;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animation) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(animation, "animation");
                return;
            default:
                Intrinsics.checkNotNullParameter(animation, "animation");
                return;
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animation) {
        float value = this.value;
        Fragment fragment = this.fragment;
        int kind = this.kind;
        // Throws for a null animator before any kind is handled.
        Intrinsics.checkNotNullParameter(animation, "animation");
        switch (kind) {
            case 0:
                ProUpgradeDialog dialog = (ProUpgradeDialog) fragment;
                // A null view means the fragment's view is gone by the time the animation ends, so
                // nothing is posted.
                if (dialog.getView() != null) {
                    UpgradeDialogCompanion factory = ProUpgradeDialog.companion;
                    ScrollFormBinding binding = dialog.getBinding();
                    FragmentFloatTask task = new FragmentFloatTask(dialog, value, 0);
                    binding.root.postDelayed(task, 4000L);
                    return;
                }
                return;
            default:
                ProUnlockFragment unlock = (ProUnlockFragment) fragment;
                if (unlock.getView() != null) {
                    View resultsView = unlock.resultsView;
                    // Reading resultsView before it has been set throws instead of posting on a
                    // null view.
                    if (resultsView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException(Strings.j("", ""));
                        throw null;
                    }
                    resultsView.postDelayed(new FragmentFloatTask(unlock, value, 1), 1000L);
                    return;
                }
                return;
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animation) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(animation, "animation");
                return;
            default:
                Intrinsics.checkNotNullParameter(animation, "animation");
                return;
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animation) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(animation, "animation");
                return;
            default:
                Intrinsics.checkNotNullParameter(animation, "animation");
                return;
        }
    }
}
