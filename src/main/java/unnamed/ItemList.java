package unnamed;

/** A snapshot of a canvas item's data, kept in an undo record to put the item back as it was. */
public final class ItemList {
    public final Object data;

    public ItemList(Object data) {
        this.data = data;
    }
}
