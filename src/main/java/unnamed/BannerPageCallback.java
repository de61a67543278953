package unnamed;

import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

/**
 * The Pro page's feature banner (ProUnlockFragment): when another feature page becomes current, the text under
 * the banner names that feature (its UnlockItem label; empty when it has none).
 */
public final class BannerPageCallback extends ViewPager2.OnPageChangeCallback {
    public final ProUnlockFragment fragment;
    public final List items;

    public BannerPageCallback(ProUnlockFragment fragment, List items) {
        this.fragment = fragment;
        this.items = items;
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        if (!fragment.isAdded() || fragment.getView() == null || items.isEmpty()) {
            return;
        }
        UnlockItem item = (UnlockItem) items.get(position % items.size());
        fragment.getBinding().bannerText.setText(item.labelRes != 0 ? fragment.getString(item.labelRes) : "");
    }
}
