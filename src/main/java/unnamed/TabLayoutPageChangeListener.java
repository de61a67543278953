/*
 * Keeps a TabLayout in step with a ViewPager2 by passing page callbacks on to it. The tab layout
 * is held through a WeakReference, and each callback does nothing once that reference is cleared.
 * The last two scroll states are tracked because scroll and selection updates depend on how the
 * current settle began.
 */
package unnamed;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import java.lang.ref.WeakReference;

public final class TabLayoutPageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final WeakReference tabLayoutRef;
    public int scrollState;
    public int previousScrollState;

    public TabLayoutPageChangeListener(TabLayout tabLayout) {
        this.tabLayoutRef = new WeakReference(tabLayout);
        this.scrollState = 0;
        this.previousScrollState = 0;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        this.previousScrollState = this.scrollState;
        this.scrollState = state;
        TabLayout tabLayout = (TabLayout) this.tabLayoutRef.get();
        if (tabLayout != null) {
            tabLayout.T = this.scrollState;
        }
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        TabLayout tabLayout = (TabLayout) this.tabLayoutRef.get();
        if (tabLayout != null) {
            // ViewPager2 states are 0 idle, 1 dragging and 2 settling. While settling, the first
            // flag is true only if the settle followed a drag, and the second is false only if it
            // began straight from idle.
            boolean updateSelection = this.scrollState != 2 || this.previousScrollState == 1;
            boolean updateText = this.scrollState != 2 || this.previousScrollState != 0;
            tabLayout.m(position, positionOffset, updateSelection, updateText, false);
        }
    }

    @Override
    public final void onPageSelected(int position) {
        TabLayout tabLayout = (TabLayout) this.tabLayoutRef.get();
        // Selects a tab only if it is not already selected and the position is within the tab
        // count.
        if (tabLayout != null && tabLayout.getSelectedTabPosition() != position && position < tabLayout.getTabCount()) {
            // True when idle, or when settling began straight from idle.
            boolean updateIndicator = this.scrollState == 0 || (this.scrollState == 2 && this.previousScrollState == 0);
            tabLayout.k(tabLayout.g(position), updateIndicator);
        }
    }
}
