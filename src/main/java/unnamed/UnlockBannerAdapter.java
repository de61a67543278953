package unnamed;

import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * The pages of the Pro page's feature banner (ProUnlockFragment's BannerViewPager): one picture per Pro feature
 * (UnlockItem.iconRes); the feature's name shows under the banner (bannerText), set by the page as the banner turns.
 */
public final class UnlockBannerAdapter {
    public UnlockBannerAdapter() {
    }

    /** The page view of one feature. */
    public ImageView createView(ViewGroup parent, UnlockItem item) {
        ImageView image = new ImageView(parent.getContext());
        image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (item != null && item.iconRes != 0) {
            image.setImageResource(item.iconRes);
        }
        return image;
    }
}
