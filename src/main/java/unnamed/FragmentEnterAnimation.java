/*
 * A Runnable that plays a staggered entrance animation on four views of a ProUpgradeDialog's
 * binding, then starts a coroutine in the dialog's view lifecycle scope. It stores the AnimatorSet
 * in the dialog's animator field and the coroutine handle in its disposable field, so the dialog
 * can reach both later.
 */
package unnamed;
import androidx.lifecycle.LifecycleOwner;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;

public final class FragmentEnterAnimation implements Runnable {
    public final ProUpgradeDialog fragment;
    public final int offsetX;
    public final int offsetY;

    public FragmentEnterAnimation(ProUpgradeDialog fragment, int offsetX, int offsetY) {
        this.fragment = fragment;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    @Override
    public final void run() {
        UpgradeDialogCompanion factory = ProUpgradeDialog.companion;
        ProUpgradeDialog dialog = fragment;
        // The runnable may run after the view is gone. With no view there is nothing to animate,
        // so it returns before touching the binding.
        if (dialog.getView() == null) {
            return;
        }
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator logoAlpha = ObjectAnimator.ofFloat(dialog.getBinding().titleView, Strings.decode("", ""), new float[]{0f, 1.0f}).setDuration(250);
        ObjectAnimator titleAlpha = ObjectAnimator.ofFloat(dialog.getBinding().subtitleView, Strings.decode("", ""), new float[]{0f, 1.0f}).setDuration(320);
        titleAlpha.setStartDelay(250);
        // Timeline: the first animator runs from 0 to 250 ms, the second view from 250 to 570 ms,
        // and the last two views from 350 to 700 ms. Each translation goes from the given offset
        // to 0, and each other animator goes from 0 to 1.
        float[] translateXAnim = new float[]{offsetX, 0f};
        ObjectAnimator titleTranslation = ObjectAnimator.ofFloat(dialog.getBinding().subtitleView, Strings.decode("", ""), translateXAnim).setDuration(320);
        titleTranslation.setStartDelay(250);
        ObjectAnimator contentAlpha = ObjectAnimator.ofFloat(dialog.getBinding().secondaryButton, Strings.decode("", ""), new float[]{0f, 1.0f}).setDuration(350);
        contentAlpha.setStartDelay(350);
        float[] translateYAnim = new float[]{offsetY, 0f};
        ObjectAnimator contentTranslationY = ObjectAnimator.ofFloat(dialog.getBinding().secondaryButton, Strings.decode("", ""), translateYAnim).setDuration(350);
        contentTranslationY.setStartDelay(350);
        ObjectAnimator buttonAlpha = ObjectAnimator.ofFloat(dialog.getBinding().footerView, Strings.decode("", ""), new float[]{0f, 1.0f}).setDuration(350);
        buttonAlpha.setStartDelay(350);
        ObjectAnimator buttonTranslationY = ObjectAnimator.ofFloat(dialog.getBinding().footerView, Strings.decode("", ""), new float[]{(float) offsetY, 0f}).setDuration(350);
        buttonTranslationY.setStartDelay(350);
        set.playTogether(logoAlpha, titleAlpha, titleTranslation,
                contentAlpha, contentTranslationY, buttonAlpha, buttonTranslationY);
        dialog.animator = set;
        set.start();
        LifecycleOwner viewLifecycleOwner = dialog.getViewLifecycleOwner();
        // Launched in the view lifecycle owner's scope, so the coroutine is bound to the view this
        // animation runs on.
        dialog.disposable = Strings.launch(MiscUtils.lifecycleScope(viewLifecycleOwner), null, null, new IconAnimationCoroutine(dialog, null), 3);
    }
}
