/*
 * Holds fifteen views handed to the constructor and exposes them as public final fields, so page
 * code reaches the buttons, texts, shades, loading view and animation surface directly; getRoot
 * hands back the ConstraintLayout so the binding can be used as a whole.
 */
package unnamed;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import photoeditor.ai.photo.editor.photoeditorpro.utils.customview.SubLoadingView;

import androidx.viewbinding.ViewBinding;

/** View binding of the subscription page: the views the binding factory found, the first being the root. */
public final class CameraOverlayBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    /**
     * buyButton, topShade and bottomShade are typed as plain View, so only View methods can be
     * called on them without a cast.
     */
    public final View buyButton;
    public final ImageView closeButton;
    public final View topShade;
    public final View bottomShade;
    public final TextView amountView;
    public final TextView dateView;
    public final SubLoadingView progressView;
    public final TextView policyButton;
    public final TextView priceView;
    public final TextView restoreButton;
    public final TextView subtitleView;
    public final TextView termsButton;
    public final TextView titleView;
    public final SurfaceView animationView;

    /**
     * Arguments are stored in the order given, with no checks; since many parameters share the
     * type TextView, callers must pass each view in its own position, as a swap would still
     * compile.
     */
    public CameraOverlayBinding(ConstraintLayout rootView, View buyButton, ImageView closeButton, View topShade, View bottomShade, TextView amountView, TextView dateView, SubLoadingView progressView, TextView policyButton, TextView priceView, TextView restoreButton, TextView subtitleView, TextView termsButton, TextView titleView, SurfaceView animationView) {
        this.rootView = rootView;
        this.buyButton = buyButton;
        this.closeButton = closeButton;
        this.topShade = topShade;
        this.bottomShade = bottomShade;
        this.amountView = amountView;
        this.dateView = dateView;
        this.progressView = progressView;
        this.policyButton = policyButton;
        this.priceView = priceView;
        this.restoreButton = restoreButton;
        this.subtitleView = subtitleView;
        this.termsButton = termsButton;
        this.titleView = titleView;
        this.animationView = animationView;
    }

    @Override
    public ConstraintLayout getRoot() {
        // Returns the same layout stored at construction, which ViewBinding callers use as the
        // page's content.
        return rootView;
    }
}
