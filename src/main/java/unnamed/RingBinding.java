package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import photoeditor.ai.photo.editor.photoeditorpro.utils.customview.RingProgressView;

import androidx.viewbinding.ViewBinding;

/** View binding of the watermark dialog, mode two (close, action, ring progress): the views the binding factory found, the first being the root. */
public final class RingBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final RingProgressView loadingView;
    public final ConstraintLayout closeButton;
    public final ConstraintLayout actionButton;
    public final TextView actionLabel;

    public RingBinding(LinearLayout rootView, RingProgressView loadingView, ConstraintLayout closeButton, ConstraintLayout actionButton, TextView actionLabel) {
        this.rootView = rootView;
        this.loadingView = loadingView;
        this.closeButton = closeButton;
        this.actionButton = actionButton;
        this.actionLabel = actionLabel;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
