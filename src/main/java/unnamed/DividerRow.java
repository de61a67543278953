package unnamed;

/** The divider row of the adjust tool list, after the main (PRIMARY) tool. */
public final class DividerRow implements ListRow {
    public static final DividerRow INSTANCE = new DividerRow();

    private DividerRow() {
    }
}
