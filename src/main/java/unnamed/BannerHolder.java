/*
 * Holds the views of the Pro banner at the top of the settings list. Callers switch between the
 * plain style and the promotion style by choosing which of these views to show. The constructor
 * only stores the references it is given.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** Views of the Pro banner at the top of the settings list (layout gb): the plain style and the promotion style. */
public final class BannerHolder {
    public final ConstraintLayout root;
    public final View banner;
    public final View background;
    /**
     * Top view of the plain style; promotionTop is its counterpart in the promotion style.
     */
    public final View normalTop;
    public final ImageView promotionImage;
    public final ImageView promotionIcon;
    public final View promotionTop;
    /**
     * Text of the plain style; promotionText is used in the promotion style.
     */
    public final TextView textView;
    public final TextView promotionText;

    public BannerHolder(ConstraintLayout root, View banner, View background, View normalTop, ImageView promotionImage,
                        ImageView promotionIcon, View promotionTop, TextView textView, TextView promotionText) {
        this.root = root;
        this.banner = banner;
        this.background = background;
        this.normalTop = normalTop;
        this.promotionImage = promotionImage;
        this.promotionIcon = promotionIcon;
        this.promotionTop = promotionTop;
        this.textView = textView;
        this.promotionText = promotionText;
    }
}
