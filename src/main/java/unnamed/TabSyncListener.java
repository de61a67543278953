/*
 * Keeps the tab strip and a RecyclerView in step. Selecting a tab marks it selected, aims the
 * fragment's smooth scroller at that tab's position and starts it on the layout manager.
 * Unselecting a tab only clears its mark, and reselecting does nothing.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

public final class TabSyncListener implements TabLayout.OnTabSelectedListener {
    public final ResultFragment fragment;

    public TabSyncListener(ResultFragment resultFragment) {
        this.fragment = resultFragment;
    }

    @Override 
    public void onTabUnselected(TabLayout.Tab tabHolder) {
        Intrinsics.checkNotNullParameter(tabHolder, "tab");
        String tag = ResultFragment.tag;
        ResultFragment.setTabSelected(tabHolder, false);
    }

    @Override 
    public void onTabReselected(TabLayout.Tab tabHolder) {
    }

    @Override 
    public void onTabSelected(TabLayout.Tab tabHolder) {
        Intrinsics.checkNotNullParameter(tabHolder, "tab");
        String tag = ResultFragment.tag;
        ResultFragment resultFragment = this.fragment;
        ResultFragment.setTabSelected(tabHolder, true);
        int position = tabHolder.getPosition();
        RecyclerView.SmoothScroller scroller = resultFragment.swatchHelper;
        if (scroller != null) {
            // The target must be set before startSmoothScroll below uses the scroller.
            scroller.setTargetPosition(position);
        }
        RecyclerView.LayoutManager layoutManager = resultFragment.layoutManager;
        if (layoutManager != null) {
            layoutManager.startSmoothScroll(resultFragment.swatchHelper);
        }
    }
}
