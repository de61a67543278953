package unnamed;

import androidx.recyclerview.widget.DiffUtil;

// Compares the pictures of the portrait album (GalleryAdapter): same media id, same picture.
public final class DiffCallback extends DiffUtil.ItemCallback<GalleryItem> {
    @Override
    public boolean areItemsTheSame(GalleryItem oldItem, GalleryItem newItem) {
        return oldItem.id == newItem.id && oldItem.equals(newItem);
    }

    @Override
    public boolean areContentsTheSame(GalleryItem oldItem, GalleryItem newItem) {
        return oldItem.dateModified == newItem.dateModified && oldItem.count == newItem.count
                && oldItem.index == newItem.index;
    }
}
