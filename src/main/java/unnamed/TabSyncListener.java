package unnamed;
import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.RecyclerView;

public final class TabSyncListener implements TabSelectionListener {
    public final ResultFragment fragment;

    public TabSyncListener(ResultFragment resultFragment) {
        this.fragment = resultFragment;
    }

    @Override 
    public void onTabUnselected(TabHolder tabHolder) {
        Intrinsics.checkNotNullParameter(tabHolder, "tab");
        String tag = ResultFragment.tag;
        ResultFragment.setTabSelected(tabHolder, false);
    }

    @Override 
    public void onTabReselected(TabHolder tabHolder) {
    }

    @Override 
    public void onTabSelected(TabHolder tabHolder) {
        Intrinsics.checkNotNullParameter(tabHolder, "tab");
        String tag = ResultFragment.tag;
        ResultFragment resultFragment = this.fragment;
        ResultFragment.setTabSelected(tabHolder, true);
        int position = tabHolder.position;
        RecyclerView.SmoothScroller scroller = resultFragment.swatchHelper;
        if (scroller != null) {
            scroller.setTargetPosition(position);
        }
        RecyclerView.LayoutManager layoutManager = resultFragment.layoutManager;
        if (layoutManager != null) {
            layoutManager.startSmoothScroll(resultFragment.swatchHelper);
        }
    }
}
