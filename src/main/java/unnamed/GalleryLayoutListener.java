/*
 * A one-shot layout listener. After the next layout it checks whether the gallery grid item at the
 * given adapter position is fully visible. If so, the fragment's postponed transition starts at
 * once; otherwise a ScrollRunnable holding the layout manager, position and fragment is posted to
 * the given RecyclerView.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import photoeditor.ai.photo.editor.photoeditorpro.activity.gallery.ui.GalleryMultiSelectGroupView;

public final class GalleryLayoutListener implements View.OnLayoutChangeListener {
    public final GalleryFragment controller;
    public final Integer position;
    public final RecyclerView recyclerView;

    public GalleryLayoutListener(GalleryFragment controller, Integer position, RecyclerView recyclerView) {
        this.controller = controller;
        this.position = position;
        this.recyclerView = recyclerView;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Removed first, so the check runs for a single layout pass even when a null check below
        // returns early.
        view.removeOnLayoutChangeListener(this);
        GalleryFragment controller = this.controller;
        GalleryMultiSelectGroupView multiSelectView = controller.galleryView;
        if (multiSelectView != null) {
            RecyclerView recyclerView = multiSelectView.getGridView();
            if (recyclerView != null) {
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager != null) {
                    Integer adapterPosition = this.position;
                    View v = layoutManager.findViewByPosition(adapterPosition);
                    // With completelyVisible false, the call returns true when the view is not
                    // fully inside the bounds. Its negation therefore means the item is fully
                    // visible, edges included.
                    if (v != null && !layoutManager.isViewPartiallyVisible(v, false, true)) {
                        controller.startPostponedTransitionOnce();
                        return;
                    }
                    // An item that is not laid out yet, or only partly shown, is handed to the
                    // ScrollRunnable after the RecyclerView's next frame.
                    RecyclerView recycler = this.recyclerView;
                    ScrollRunnable scroll = new ScrollRunnable(layoutManager, adapterPosition, controller);
                    recycler.post(scroll);
                }
            }
        }
    }
}
