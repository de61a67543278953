package unnamed;

/**
 * Editor event of the offline pro-item check (TaskRunnable2 kind 21): what it changed -- the text items (or null),
 * the sticker items (or null) and the photo's media state (BitmapUtils2.collectPhotoItems' FilterCommand, or null).
 */
public final class EditResult {
    public final TextItemsEvent textChange;
    public final ItemsEvent itemsChange;
    public final Object mediaChange;

    public EditResult(TextItemsEvent textChange, ItemsEvent itemsChange, Object mediaChange) {
        this.textChange = textChange;
        this.itemsChange = itemsChange;
        this.mediaChange = mediaChange;
    }
}
