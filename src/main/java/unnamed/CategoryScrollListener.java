package unnamed;

import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The filter screen's category list was not laid out yet when the category of the selected filter was to be shown:
 * once it is laid out, scroll it to that category (once).
 */
public final class CategoryScrollListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final RecyclerView recyclerView;
    public final int position;

    public CategoryScrollListener(RecyclerView recyclerView, int position) {
        this.recyclerView = recyclerView;
        this.position = position;
    }

    @Override
    public final void onGlobalLayout() {
        recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (position >= 0 && position < (adapter != null ? adapter.getItemCount() : 0)) {
            recyclerView.scrollToPosition(position);
        }
    }
}
