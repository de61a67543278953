/*
 * Holds the upgrade dialog's twelve views as final fields, each set once by the constructor; the
 * binding looks nothing up itself, and getRoot hands over the FrameLayout the dialog shows.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/** View binding of the pro upgrade dialog: the views the binding factory found, the first being the root. */
public final class ScrollFormBinding implements ViewBinding {
    public final FrameLayout root;
    public final View animatedView;
    public final CardView upgradeButton;
    public final CardView secondaryButton;
    public final ImageView closeButton;
    public final ScrollView scrollView;
    public final ConstraintLayout footerView;
    public final TextView buyButton;
    public final ImageView titleView;
    public final TextView legalText;
    public final View subtitleView;
    public final TextView priceLabel;

    /**
     * Arguments go to the fields in the order given; several share a type (two CardViews, two
     * ImageViews, three TextViews, two plain Views), so a swapped argument still compiles and only
     * shows up as the wrong view being wired.
     */
    public ScrollFormBinding(FrameLayout root, View animatedView, CardView upgradeButton, CardView secondaryButton, ImageView closeButton, ScrollView scrollView, ConstraintLayout footerView, TextView buyButton, ImageView titleView, TextView legalText, View subtitleView, TextView priceLabel) {
        this.root = root;
        this.animatedView = animatedView;
        this.upgradeButton = upgradeButton;
        this.secondaryButton = secondaryButton;
        this.closeButton = closeButton;
        this.scrollView = scrollView;
        this.footerView = footerView;
        this.buyButton = buyButton;
        this.titleView = titleView;
        this.legalText = legalText;
        this.subtitleView = subtitleView;
        this.priceLabel = priceLabel;
    }

    /**
     * Returns FrameLayout rather than View, a covariant override, so callers get the root's own
     * type without a cast.
     */
    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
