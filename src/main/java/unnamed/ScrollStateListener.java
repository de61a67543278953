/*
 * Reacts to thumbnail list scrolling in the frame editor. One flag aligns a target child to the
 * frame padding and another nudges the list 15 dp back. Otherwise it syncs the category tab to the
 * first visible item.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollStateListener extends RecyclerView.OnScrollListener {
    public final FrameEditorFragment owner;

    public ScrollStateListener(FrameEditorFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onScrolled(RecyclerView rv, int dx, int dy) {
        super.onScrolled(rv, dx, dy);
        FrameEditorFragment ownerView = this.owner;
        if (ownerView.adWatched) {
            ownerView.adWatched = false;
            // The child index is frameCount minus the first visible position: frameCount 10 and
            // first visible 7 give child 3.
            int firstVisible = ownerView.frameCount - ownerView.thumbLayoutManager.findFirstVisibleItemPosition();
            if (firstVisible >= 0 && firstVisible < ownerView.thumbList.getChildCount()) {
                // pendingRefresh makes the scroll caused by scrollBy skip the tab sync once.
                ownerView.pendingRefresh = true;
                ownerView.thumbList.scrollBy(ownerView.thumbList.getChildAt(firstVisible).getLeft() - ownerView.framePadding, 0);
                return;
            }
            return;
        }
        if (ownerView.hasFrames) {
            ownerView.hasFrames = false;
            ownerView.pendingRefresh = true;
            ownerView.thumbList.scrollBy(-ViewUtils2.dpToPx(ownerView.appContext, 15.0f), 0);
        } else if (ownerView.pendingRefresh) {
            ownerView.pendingRefresh = false;
        } else {
            // Only a scroll with no flag pending updates the tab.
            FrameEditorFragment.syncCategoryTab(ownerView, 1 + ownerView.thumbLayoutManager.findFirstVisibleItemPosition());
        }
    }
}
