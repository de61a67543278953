package unnamed;

/** One row of the adjust tool list (ToolListAdapter): a tool (ItemRow) or the divider after the main tool (DividerRow). */
public interface ListRow {
}
