/*
 * An animation-end listener that swaps the holder's image to the given resource and then animates
 * it back to full scale and opacity over 120 ms.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class ImageResetAnimListener extends AnimatorListenerAdapter {
    public final ImageHolder holder;
    public final int resId;

    public ImageResetAnimListener(ImageHolder holder, int resId) {
        this.holder = holder;
        this.resId = resId;
    }

    @Override
    public final void onAnimationEnd(Animator anim) {
        ImageHolder currentHolder = holder;
        super.onAnimationEnd(anim);
        // Any exception from the image swap or the animation is printed and not rethrown.
        try {
            currentHolder.imageView.setImageResource(resId);
            currentHolder.imageView
                .animate()
                .scaleX(1.0f)
                .scaleY(1.0f)
                .alpha(1.0f)
                .setDuration(120L);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
