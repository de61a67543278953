/*
 * Deferred task that scrolls a TabLayout to a given tab position, but only when that tab's view is
 * not fully inside the visible horizontal range.
 */
package unnamed;

import android.view.View;

import com.google.android.material.tabs.TabLayout;

public final class TabScrollRunnable implements Runnable {
    public final View view;
    public final TabLayout tabLayout;
    public final TabLayout.TabView tabView;
    public final int position;

    public TabScrollRunnable(View view, TabLayout tabLayout, TabLayout.TabView tabView, int position) {
        super();
        this.view = view;
        this.tabLayout = tabLayout;
        this.tabView = tabView;
        this.position = position;
    }

    @Override
    public final void run() {
        TabLayout tabLayout = this.tabLayout;
        int scrollX = tabLayout.getScrollX();
        // The visible range runs from scrollX to scrollX plus width. With scrollX 100 and width
        // 300, a tab spanning 350 to 450 ends past 400 and triggers a scroll.
        int visibleRight = tabLayout.getWidth() + scrollX;
        View tabView = this.tabView;
        // Only scroll when the tab is not fully visible.
        if(tabView.getLeft() >= scrollX && tabView.getRight() <= visibleRight) {
            return;
        }

        // An offset of 0 aligns on the tab itself, and the two true flags update both the selected
        // tab and the indicator.
        tabLayout.setScrollPosition(this.position, (0f), true, true);
    }
}
