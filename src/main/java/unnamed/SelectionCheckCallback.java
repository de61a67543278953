/*
 * Main-thread half of the existence check: SelectionCheckTask hands it the picked photos that
 * still exist, and it updates the strip and the presenter's selection only when some were dropped.
 */
package unnamed;

import java.util.ArrayList;

import photoeditor.ai.photo.editor.photoeditorpro.activity.gallery.ui.GalleryMultiSelectGroupView;

// Drops the picked photos that no longer exist from the gallery's selection and its strip.
public final class SelectionCheckCallback {
    public final GalleryFragment fragment;
    public final int checkedCount;
    public final ArrayList<GalleryItem> checkedItems;

    public SelectionCheckCallback(GalleryFragment fragment, int checkedCount, ArrayList<GalleryItem> checkedItems) {
        this.fragment = fragment;
        this.checkedCount = checkedCount;
        this.checkedItems = checkedItems;
    }

    public void onChecked(ArrayList<GalleryItem> existing) {
        GalleryMultiSelectGroupView gallery = fragment.galleryView;
        // Nothing happens when the view is gone, the fragment is detached, or the count is
        // unchanged, e.g. 3 checked and 3 existing.
        if (gallery == null || !fragment.isAdded() || existing.size() == checkedCount) {
            return;
        }
        gallery.setSelectedUris(existing);
        ((GalleryPresenter) fragment.presenter).updateSelection(fragment.thumbnailAdapter, existing, -1, false);
    }
}
