/*
 * Switches a Lottie animation view to software rendering. Type 0 does so every time and needs the
 * view to be a FixedLottieAnimationView, while any other type does so only below API level 30 and
 * otherwise leaves the mode unchanged.
 */
package unnamed;

import android.os.Build;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.RenderMode;

import photoeditor.ai.photo.editor.photoeditorpro.utils.customview.FixedLottieAnimationView;

public final class RenderModeUpdater {
    public final LottieAnimationView view;
    public final int type;

    public RenderModeUpdater(LottieAnimationView lottieAnimationView, int type) {
        this.type = type;
        this.view = lottieAnimationView;
    }

    public final void applyRenderMode() {
        switch (this.type) {
            // The cast in this case throws ClassCastException if a type-0 updater holds a plain
            // LottieAnimationView.
            case 0:
                int clinit = FixedLottieAnimationView.$r8$clinit;
                ((FixedLottieAnimationView) this.view).setRenderMode(RenderMode.SOFTWARE);
                return;
            default:
                if (Build.VERSION.SDK_INT < 30) {
                    this.view.setRenderMode(RenderMode.SOFTWARE);
                    return;
                }
                return;
        }
    }
}
