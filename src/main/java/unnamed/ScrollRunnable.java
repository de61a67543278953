package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Back from the photo preview, the picture the shared-element transition returns to is off screen: scrolls the
 * gallery grid to it, then lets the gallery page start its postponed transition (GalleryLayoutListener).
 */
public final class ScrollRunnable implements Runnable {
    public final RecyclerView.LayoutManager layoutManager;
    public final Integer position;
    public final GalleryFragment fragment;

    public ScrollRunnable(RecyclerView.LayoutManager layoutManager, Integer position, GalleryFragment fragment) {
        this.layoutManager = layoutManager;
        this.position = position;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (position != null && position >= 0) {
            layoutManager.scrollToPosition(position);
        }
        fragment.startPostponedTransitionOnce();
    }
}
