package unnamed;

/**
 * Editor event (posted on the Session and kept as an undo record): the sticker tool bar put its stickers back to how
 * they were placed (PhotoToolbarFragment); itemList names the items, null for all of them.
 */
public final class ClearEvent {
    public final ItemList itemList;

    public ClearEvent(ItemList itemList) {
        this.itemList = itemList;
    }
}
