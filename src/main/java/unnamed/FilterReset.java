package unnamed;

/**
 * A photo's look with its Pro parts taken out (BitmapUtils2.createFilterReset): the filter index and the look to
 * apply instead, and which parts were taken out (a locked filter resource, a custom tone curve).
 */
public final class FilterReset {
    public final int filterIndex;
    public final FilterProperty property;
    public final boolean filterRemoved;
    public final boolean curveRemoved;

    public FilterReset(int filterIndex, FilterProperty property, boolean filterRemoved, boolean curveRemoved) {
        this.filterIndex = filterIndex;
        this.property = property;
        this.filterRemoved = filterRemoved;
        this.curveRemoved = curveRemoved;
    }
}
