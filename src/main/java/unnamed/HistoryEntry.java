package unnamed;

/**
 * One named step of the editor's undo history (Session.record / addHistory): the tool that made it ({@code type}),
 * the name shown for it ({@code titleRes}) and, for the adjust tools, the look before and after the step.
 */
public final class HistoryEntry {
    public final int type;
    public final int titleRes;
    public final ValueSnapshot before;
    public final ValueSnapshot after;

    public HistoryEntry(int type, int titleRes) {
        this.type = type;
        this.titleRes = titleRes;
        this.before = null;
        this.after = null;
    }

    public HistoryEntry(ValueSnapshot before, ValueSnapshot after, int titleRes) {
        this.type = 0;
        this.titleRes = titleRes;
        this.before = before;
        this.after = after;
    }
}
