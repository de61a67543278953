package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;

// library imports of the kinds kept not compiled below (Lottie view and the rating library's star view are not served)
/*
import androidx.appcompat.widget.LottieView;
import androidx.appcompat.widget.StarCheckView;
*/

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.kyleduo.switchbutton.SwitchButton;

import java.util.WeakHashMap;

import photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.crop.CropEditorView;
import photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.editorview.AnimationCompareView;
import photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.editorview.LoadingEnhancerAnimationView;
import photoeditor.ai.photo.editor.photoeditorpro.utils.customview.CustomBottomSheetBehavior;

public final class ViewAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Object target;

    public ViewAnimatorListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                int intValue = ((Integer) valueAnimator.getAnimatedValue()).intValue();
                AnimationCompareView animationCompareView = (AnimationCompareView) obj;
                animationCompareView.splitY = intValue;
                Rect rect = animationCompareView.clipBounds;
                RectF rectF = animationCompareView.imageBounds;
                rect.set((int) rectF.left, animationCompareView.splitY, (int) rectF.right, (int) rectF.bottom);
                animationCompareView.postInvalidateOnAnimation();
                return;
            // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (kinds 1, 3: Material BottomSheetBehavior's corner-shape interpolation)
            /*
            case 1:
                float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                lj0 shape = ((BottomSheetBehavior) obj).i;
                if (shape != null) {
                    shape.l(floatValue);
                    return;
                }
                return;
            */
            case 2:
                CropEditorView cropEditorView = (CropEditorView) obj;
                cropEditorView.imageMatrix.set((Matrix) cropEditorView.matrixAnimator.getAnimatedValue());
                cropEditorView.invalidate();
                return;
            /*
            case 3:
                float floatValue2 = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                InterpolatedShape shape2 = ((CustomBottomSheetBehavior) obj).interpolatedShape;
                if (shape2 != null) {
                    shape2.setInterpolation(floatValue2);
                    return;
                }
                return;
            */
            case 4:
                int intValue2 = ((Integer) valueAnimator.getAnimatedValue()).intValue();
                LoadingEnhancerAnimationView loadingEnhancerAnimationView = (LoadingEnhancerAnimationView) obj;
                loadingEnhancerAnimationView.animationX = intValue2;
                Rect rect2 = loadingEnhancerAnimationView.boundsRect;
                int i = loadingEnhancerAnimationView.animationX;
                RectF rectF2 = loadingEnhancerAnimationView.displayRect;
                rect2.set(i, (int) rectF2.top, (int) rectF2.right, (int) rectF2.bottom);
                loadingEnhancerAnimationView.postInvalidateOnAnimation();
                return;
            // library copies inlined by the shrinker; their internals are not reachable from the app: kept as they were, not compiled (kind 5: Lottie view, 6: a fade whose target exists nowhere and which nothing constructs, 7: the rating library's star view, 8: SwitchButton's thumb position)
            /*
            case 5:
                int i2 = LottieView.b;
                LottieView lottieView = (LottieView) obj;
                lottieView.getClass();
                return;
            case 6:
                int floatValue4 = (int) (((Float) valueAnimator.getAnimatedValue()).floatValue() * 255.0f);
                AlphaFadeTarget fadeTarget = (AlphaFadeTarget) obj;
                fadeTarget.firstLayer.setAlpha(floatValue4);
                fadeTarget.secondLayer.setAlpha(floatValue4);
                fadeTarget.host.invalidate();
                return;
            case 7:
                ((StarCheckView) obj).invalidate();
                return;
            case 8:
                SwitchButton.a((SwitchButton) obj, ((Float) valueAnimator.getAnimatedValue()).floatValue());
                return;
            */
            case 9:
                ((TabLayout) obj).scrollTo(((Integer) valueAnimator.getAnimatedValue()).intValue(), 0);
                return;
            default:
                // library copy inlined by the shrinker (Material TextInputLayout's collapsing hint): kept as it was, not compiled
                /*
                ((TextInputLayout) obj).v0.k(((Float) valueAnimator.getAnimatedValue()).floatValue());
                */
                return;
        }
    }
}
