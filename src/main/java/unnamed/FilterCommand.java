package unnamed;

/**
 * Undo record of a filter edit (the filter page's save): the filter before and after. second holds the title of
 * the step (string resource) that the editor shows when the step is undone.
 */
public final class FilterCommand extends IntRecord {
    public final FilterSnapshot before;
    public final FilterSnapshot after;

    public FilterCommand(FilterSnapshot before, FilterSnapshot after, int titleRes) {
        super(0, titleRes);
        this.before = before;
        this.after = after;
    }
}
