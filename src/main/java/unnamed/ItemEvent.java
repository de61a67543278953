package unnamed;

/**
 * Editor event (posted on the Session and kept as an undo record): the item whose id is in itemList was copied
 * onto the canvas (a duplicated sticker or text, taken off again or put on by the step).
 */
public final class ItemEvent {
    public final ItemList itemList;

    public ItemEvent(ItemList itemList) {
        this.itemList = itemList;
    }
}
