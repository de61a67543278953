/*
 * Chooses where the preview's closing shared-element transition lands: the first transition name
 * is mapped to the picture view of the grid cell that shows the preview's current uri.
 */
package unnamed;

import android.view.View;

import androidx.core.app.SharedElementCallback;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Map;

import photoeditor.ai.photo.editor.photoeditorpro.R;
import photoeditor.ai.photo.editor.photoeditorpro.activity.gallery.ui.GalleryMultiSelectGroupView;

// When the preview closes, the picture flies back to the grid cell of the picture shown last (it may differ
// from the one opened).
public final class ExitElementCallback extends SharedElementCallback {
    public final GalleryFragment fragment;

    public ExitElementCallback(GalleryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMapSharedElements(List<String> names, Map<String, View> sharedElements) {
        GalleryMultiSelectGroupView gallery = fragment.galleryView;
        // Any missing piece returns early, leaving the map as the framework passed it.
        if (names == null || names.isEmpty() || gallery == null || gallery.getGridView() == null) {
            return;
        }
        Integer position = gallery.indexOfUri(fragment.getSharedViewModel().getPreviewUri());
        if (position == null) {
            return;
        }
        // This is null when that cell is not laid out, for example when it is scrolled off-screen.
        RecyclerView.ViewHolder holder = gallery.getGridView().findViewHolderForAdapterPosition(position);
        if (holder == null) {
            return;
        }
        View image = holder.itemView.findViewById(R.id.pm);
        if (image != null) {
            // Only the first transition name is remapped.
            sharedElements.put(names.get(0), image);
        }
    }
}
