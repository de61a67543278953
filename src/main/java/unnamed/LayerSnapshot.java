package unnamed;

/**
 * One side of a "photo replaced" edit (CropImageActivity saves a crop as a new photo): the photo (gallery item) at
 * that index of the page, with the filter and rotation it had. Undo/redo put the item back in the page's list.
 */
public final class LayerSnapshot {
    public final GalleryItem item;
    public final int index;
    public FilterProperty filterProperty;
    public int rotation;

    public LayerSnapshot(GalleryItem item, int index) {
        this.item = item;
        this.index = index;
    }
}
