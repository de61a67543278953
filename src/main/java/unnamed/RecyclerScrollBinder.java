package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Brings the template list's chosen template into view (TemplateListFragment): once the list is laid out it scrolls
 * to the adapter's selected item.
 */
public final class RecyclerScrollBinder implements Runnable {
    public final TemplateListFragment fragment;
    public final RecyclerView recyclerView;

    public RecyclerScrollBinder(TemplateListFragment fragment, RecyclerView recyclerView) {
        this.fragment = fragment;
        this.recyclerView = recyclerView;
        if (recyclerView != null) {
            recyclerView.post(this);
        }
    }

    @Override
    public void run() {
        BackgroundPatternAdapter adapter = fragment.adapter;
        if (adapter != null && adapter.selectedIndex >= 0 && adapter.selectedIndex < adapter.getItemCount()) {
            recyclerView.scrollToPosition(adapter.selectedIndex);
        }
    }
}
