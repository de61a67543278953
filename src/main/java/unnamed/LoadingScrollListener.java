/*
 * Stores the adapter position of the first visible row in VeilLoadingFragment.scrollPosition on
 * every scroll callback.
 */
package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** Keeps VeilLoadingFragment's list position (saved with the fragment's state). */
public final class LoadingScrollListener extends RecyclerView.OnScrollListener {
    public final VeilLoadingFragment fragment;

    public LoadingScrollListener(VeilLoadingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // Other layout managers leave the stored value as it is; with no row shown, the stored
        // position becomes RecyclerView.NO_POSITION, which is -1.
        if (manager instanceof LinearLayoutManager) {
            fragment.scrollPosition = ((LinearLayoutManager) manager).findFirstVisibleItemPosition();
        }
    }
}
