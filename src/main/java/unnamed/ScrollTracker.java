/*
 * Keeps the effect list's selection on the middle visible item as the list scrolls, and once the
 * list can no longer scroll forward it marks the filter adapter's last item as selected.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class ScrollTracker extends RecyclerView.OnScrollListener {

    public final EffectSelectFragment fragment;

    public ScrollTracker(EffectSelectFragment effectSelectFragment) {
        this.fragment = effectSelectFragment;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int findLastVisibleItemPosition;
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        super.onScrolled(recyclerView, dx, dy);
        EffectSelectFragment effectSelectFragment = this.fragment;
        LinearLayoutManager linearLayoutManager = effectSelectFragment.getEffectLayoutManager();
        // With no layout manager both positions are 0, so position 0 is selected.
        int findFirstVisibleItemPosition = linearLayoutManager != null ? linearLayoutManager.findFirstVisibleItemPosition() : 0;
        LinearLayoutManager linearLayoutManager2 = effectSelectFragment.getEffectLayoutManager();
        if (linearLayoutManager2 != null) {
            findLastVisibleItemPosition = linearLayoutManager2.findLastVisibleItemPosition();
        } else {
            findLastVisibleItemPosition = 0;
        }
        // Middle position by integer division: items 3 to 8 visible gives (3 + 8) / 2 = 5.
        effectSelectFragment.scrollToSelected((findFirstVisibleItemPosition + findLastVisibleItemPosition) / 2);
        // Forward means right in left-to-right layouts and left in right-to-left ones; while the
        // list can still move that way, nothing else happens.
        if (recyclerView.canScrollHorizontally(ViewUtils2.isRtl(effectSelectFragment.appContext) ? -1 : 1)) {
            return;
        }
        SelectableAdapter selectableAdapter = effectSelectFragment.getFilterAdapter();
        if (selectableAdapter != null) {
            // With no items this sets selectedPosition to -1; notifyDataSetChanged redraws every
            // row.
            selectableAdapter.selectedPosition = selectableAdapter.items.size() - 1;
            selectableAdapter.notifyDataSetChanged();
        }
    }
}
