package unnamed;

import android.view.View;
import android.widget.ImageView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.editorview.AnimationCompareView;
import photoeditor.ai.photo.editor.photoeditorpro.utils.customview.FixedLottieAnimationView;

import androidx.viewbinding.ViewBinding;

/** View binding of the photo result card (compare animation, image, close and action buttons): the views the binding factory found, the first being the root. */
public final class ConstraintCardBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AnimationCompareView animationView;
    public final AppCompatImageView imageView;
    public final ImageView closeButton;
    public final FixedLottieAnimationView actionButton;

    public ConstraintCardBinding(ConstraintLayout rootView, AnimationCompareView animationView, AppCompatImageView imageView, ImageView closeButton, FixedLottieAnimationView actionButton) {
        this.rootView = rootView;
        this.animationView = animationView;
        this.imageView = imageView;
        this.closeButton = closeButton;
        this.actionButton = actionButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
