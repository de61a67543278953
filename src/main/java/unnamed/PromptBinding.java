/*
 * Holds the views of one prompt layout: a ConstraintLayout root plus an ImageView, a FrameLayout,
 * a second ConstraintLayout, a SubLoadingView and two TextViews. The constructor only stores the
 * references it is given and looks nothing up, and getRoot hands back the root for the host to
 * attach.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import photoeditor.ai.photo.editor.photoeditorpro.utils.customview.SubLoadingView;

import androidx.viewbinding.ViewBinding;

/** View binding of a prompt card (image, loading, two texts): the views the binding factory found, the first being the root. */
public final class PromptBinding implements ViewBinding {
    /**
     * The view getRoot returns.
     */
    public final ConstraintLayout rootView;
    public final ImageView closeButton;
    public final FrameLayout contentFrame;
    public final ConstraintLayout actionLayout;
    public final SubLoadingView loadingView;
    public final TextView messageText;
    public final TextView titleText;

    /**
     * Stores each argument as given, with no null checks, so whoever builds the binding must pass
     * views that belong to the same inflated layout.
     */
    public PromptBinding(ConstraintLayout rootView, ImageView closeButton, FrameLayout contentFrame, ConstraintLayout actionLayout, SubLoadingView loadingView, TextView messageText, TextView titleText) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.contentFrame = contentFrame;
        this.actionLayout = actionLayout;
        this.loadingView = loadingView;
        this.messageText = messageText;
        this.titleText = titleText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
