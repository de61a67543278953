/*
 * Keeps an animated drawable tinted using the tint list in a DrawableTint's state. At animation
 * start it applies the single color for the current state set. At the end it restores the whole
 * ColorStateList so later state changes recolor it. Nothing happens when no tint list is set.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.drawable.Animatable2;
import android.graphics.drawable.Drawable;

public final class TintAnimationCallback extends Animatable2.AnimationCallback {
    public final DrawableTint tint;

    public TintAnimationCallback(DrawableTint drawableTint) {
        super();
        this.tint = drawableTint;
    }

    @Override
    public final void onAnimationEnd(Drawable drawable) {
        ColorStateList colorStateList = this.tint.state.tintList;
        if (colorStateList != null) {
            drawable.setTintList(colorStateList);
        }
    }

    @Override
    public final void onAnimationStart(Drawable drawable) {
        TintState constantState = this.tint.state;
        ColorStateList colorStateList2 = constantState.tintList;
        if (colorStateList2 != null) {
            int[] iArr = constantState.stateSet;
            // Falls back to the list's default color when stateSet matches no entry.
            int i4 = colorStateList2.getColorForState(iArr, colorStateList2.getDefaultColor());
            drawable.setTint(i4);
        }
    }
}
