package unnamed;

import android.view.View;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import photoeditor.ai.photo.editor.photoeditorpro.utils.customview.FixedLottieAnimationView;

import androidx.viewbinding.ViewBinding;

/** View binding of a loading page (animation and message): the views the binding factory found, the first being the root. */
public final class LoadingBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final FixedLottieAnimationView animationView;
    public final AppCompatTextView messageText;

    public LoadingBinding(ConstraintLayout rootView, FixedLottieAnimationView animationView, AppCompatTextView messageText) {
        this.rootView = rootView;
        this.animationView = animationView;
        this.messageText = messageText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
