/*
 * Holds the views of one inflated layout in final fields, each filled once through the
 * constructor. getRoot hands back the FrameLayout root, the view that ViewBinding callers attach
 * or show.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import photoeditor.ai.photo.editor.photoeditorpro.utils.customview.FixedLottieAnimationView;
import photoeditor.ai.photo.editor.photoeditorpro.utils.customview.GradientTextView2;
import photoeditor.ai.photo.editor.photoeditorpro.utils.customview.SubLoadingView;

import androidx.viewbinding.ViewBinding;

/** View binding of the free-trial page: the views the binding factory found, the first being the root. */
public final class ExportPanelBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final ImageView banner;
    public final ConstraintLayout contentView;
    public final ConstraintLayout progressView;
    public final FixedLottieAnimationView adProgress;
    public final SubLoadingView loadingView;
    public final TextView countText;
    public final GradientTextView2 gradientTitle;
    public final GradientTextView2 gradientSubtitle;
    public final TextView limitText;
    public final TextView progressText;
    public final TextView titleText;
    /**
     * The four option views are typed as plain View, so using them as anything narrower needs a
     * cast.
     */
    public final View optionNormal;
    public final View optionOne;
    public final View optionThree;
    public final View optionBackground;

    /**
     * Arguments are stored as given, with no null checks. Several parameters share a type (two
     * ConstraintLayout, two GradientTextView2, four TextView, four View), so swapping two of them
     * still compiles but binds the wrong view. Callers must keep this order.
     */
    public ExportPanelBinding(FrameLayout rootView, ImageView banner, ConstraintLayout contentView, ConstraintLayout progressView, FixedLottieAnimationView adProgress, SubLoadingView loadingView, TextView countText, GradientTextView2 gradientTitle, GradientTextView2 gradientSubtitle, TextView limitText, TextView progressText, TextView titleText, View optionNormal, View optionOne, View optionThree, View optionBackground) {
        this.rootView = rootView;
        this.banner = banner;
        this.contentView = contentView;
        this.progressView = progressView;
        this.adProgress = adProgress;
        this.loadingView = loadingView;
        this.countText = countText;
        this.gradientTitle = gradientTitle;
        this.gradientSubtitle = gradientSubtitle;
        this.limitText = limitText;
        this.progressText = progressText;
        this.titleText = titleText;
        this.optionNormal = optionNormal;
        this.optionOne = optionOne;
        this.optionThree = optionThree;
        this.optionBackground = optionBackground;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
