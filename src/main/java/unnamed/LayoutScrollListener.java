/*
 * A one-shot global layout listener that, after the next layout pass, uses the owning fragment's
 * layout manager to scroll a RecyclerView so the item at a given position sits at the start edge
 * with no offset.
 */
package unnamed;

import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class LayoutScrollListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final RecyclerView recyclerView;
    public final int position;
    public final FilterEditFragment owner;

    public LayoutScrollListener(RecyclerView recyclerView, int position, FilterEditFragment owner) {
        this.recyclerView = recyclerView;
        this.position = position;
        this.owner = owner;
    }

    @Override
    public final void onGlobalLayout() {
        RecyclerView recyclerView = this.recyclerView;
        // The listener is removed first, so the scroll happens once and not on every later layout.
        recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        int scrollPosition = this.position;
        if (scrollPosition >= 0) {
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            // Positions outside 0 to itemCount minus one are ignored, and a missing adapter counts
            // as zero items. For example, position 10 with 10 items does nothing.
            if (scrollPosition < (adapter != null ? adapter.getItemCount() : 0)) {
                String tag = FilterEditFragment.TAG;
                FilterEditFragment editFragment = this.owner;
                LinearLayoutManager linearLayoutManager = editFragment.filterLayoutManager;
                Preconditions3.checkNotNull(linearLayoutManager);
                linearLayoutManager.scrollToPositionWithOffset(scrollPosition, 0);
            }
        }
    }
}
