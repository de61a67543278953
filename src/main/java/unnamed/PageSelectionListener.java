/*
 * Updates the unlock fragment's title when the ViewPager2 page changes: a page whose UnlockItem
 * has a non-zero labelRes shows that string, and any other page hides the title.
 */
package unnamed;

import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;

public final class PageSelectionListener extends ViewPager2.OnPageChangeCallback {
    public final ProUnlockFragment fragment;
    public final ArrayList pages;

    public PageSelectionListener(ProUnlockFragment proUnlockFragment, ArrayList pageList) {
        this.fragment = proUnlockFragment;
        this.pages = pageList;
    }

    @Override
    public final void onPageSelected(int i) {
        super.onPageSelected(i);
        ProUnlockFragment proUnlockFragment = this.fragment;
        // Stops once the fragment is no longer added, because the steps below read its resources
        // and binding.
        if(!proUnlockFragment.isAdded()) {
            return;
        }
        if(((UnlockItem)this.pages.get(i)).labelRes != 0) {
            BannerBinding bannerBinding = proUnlockFragment.getBinding();
            String title = proUnlockFragment.getString(((UnlockItem)this.pages.get(i)).labelRes);
            bannerBinding.titleView.setText(title);
            ViewUtils.setVisible(proUnlockFragment.getBinding().titleView, true);
            return;
        }
        // Visibility 4 is View.INVISIBLE, so an unlabeled page hides the title but keeps its
        // layout space.
        ViewUtils.setVisibility(4, proUnlockFragment.getBinding().titleView);
    }
}
