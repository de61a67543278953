package unnamed;

/**
 * Editor event (posted on the Session and kept as an undo record): the image/sticker items whose ids are in itemList
 * were reset or removed. restore: true when a tool put its items back to their original state (PhotoToolbarFragment),
 * false when items were taken off the canvas (the sticker store's cancel, the offline pro-item check).
 */
public final class ItemsEvent extends IntRecord {
    public final ItemList itemList;
    public final boolean restore;

    public ItemsEvent(ItemList itemList, boolean restore) {
        this.itemList = itemList;
        this.restore = restore;
    }
}
