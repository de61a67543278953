/*
 * Keeps the discount offer page's views in final fields set once by the constructor, so the page
 * uses them without looking them up again; nothing here inflates a layout or changes a field
 * later.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import photoeditor.ai.photo.editor.photoeditorpro.utils.customview.DiscountCountDownView;
import photoeditor.ai.photo.editor.photoeditorpro.utils.customview.FixedLottieAnimationView;
import photoeditor.ai.photo.editor.photoeditorpro.utils.customview.SubLoadingView;

import androidx.viewbinding.ViewBinding;

/** View binding of the discount offer page (countdown, prices, action button): the views the binding factory found, the first being the root. */
public final class DiscountBinding implements ViewBinding {
    /**
     * Returned by getRoot as the binding's root; contentLayout is a second ConstraintLayout held
     * apart from it.
     */
    public final ConstraintLayout rootView;
    public final ConstraintLayout contentLayout;
    /**
     * Typed only as View, so any view class can serve as the close control.
     */
    public final View closeButton;
    public final ImageView backgroundImage;
    public final ImageView iconImage;
    public final TextView discountText;
    public final TextView priceText;
    public final DiscountCountDownView countdownView;
    public final TextView timeText;
    public final FixedLottieAnimationView animationView;
    public final SubLoadingView loadingView;
    public final TextView actionButton;
    public final TextView titleText;

    /**
     * Arguments are stored in the order given with no null checks; swapping two of the same type,
     * such as the TextViews, compiles but binds the wrong views.
     */
    public DiscountBinding(ConstraintLayout rootView, ConstraintLayout contentLayout, View closeButton, ImageView backgroundImage, ImageView iconImage, TextView discountText, TextView priceText, DiscountCountDownView countdownView, TextView timeText, FixedLottieAnimationView animationView, SubLoadingView loadingView, TextView actionButton, TextView titleText) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.closeButton = closeButton;
        this.backgroundImage = backgroundImage;
        this.iconImage = iconImage;
        this.discountText = discountText;
        this.priceText = priceText;
        this.countdownView = countdownView;
        this.timeText = timeText;
        this.animationView = animationView;
        this.loadingView = loadingView;
        this.actionButton = actionButton;
        this.titleText = titleText;
    }

    /**
     * Narrows ViewBinding's View return type to ConstraintLayout, so callers get the root's layout
     * type without a cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
