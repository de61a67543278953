package unnamed;

/**
 * One side of a filter edit step of the undo history (FilterCommand): the filter index of the photo and a copy
 * of its filter settings at that time.
 */
public final class FilterSnapshot {
    public final int filterIndex;
    public final FilterProperty property;

    public FilterSnapshot(int filterIndex, FilterProperty property) {
        this.filterIndex = filterIndex;
        this.property = property;
    }
}
