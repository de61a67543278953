/*
 * Drives one view of a PasswordToggleDelegate from a ValueAnimator, with the mode fixed at
 * construction. Mode 0 applies each animated value as the view's alpha, and any other mode applies
 * it to both scale axes at once.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

public final class AlphaScaleUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int mode;
    public final PasswordToggleDelegate owner;

    public AlphaScaleUpdateListener(final PasswordToggleDelegate owner, final int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onAnimationUpdate(final ValueAnimator valueAnimator) {
        switch (mode) {
            case 0: {
                final PasswordToggleDelegate owner = this.owner;
                // The animator must produce Float values, for example one built with ofFloat, or
                // this cast throws ClassCastException.
                final float floatValue = (float)valueAnimator.getAnimatedValue();
                owner.accessibilityManager.setAlpha(floatValue);
                return;
            }
            default: {
                final PasswordToggleDelegate owner2 = this.owner;
                final float floatValue2 = (float)valueAnimator.getAnimatedValue();
                final View accessibilityManager = owner2.accessibilityManager;
                // X and Y get the same value, so the view scales evenly around its pivot.
                accessibilityManager.setScaleX(floatValue2);
                accessibilityManager.setScaleY(floatValue2);
            }
        }
    }
}
