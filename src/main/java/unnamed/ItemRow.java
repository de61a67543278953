package unnamed;

/** A row of the adjust tool list that shows one tool. */
public final class ItemRow implements ListRow {
    public final FilterItem item;

    public ItemRow(FilterItem item) {
        this.item = item;
    }
}
