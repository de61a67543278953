package unnamed;

/**
 * A filter of the photo filter group (PhotoFilterRenderer's FilterGroup) that follows the selected filter's state:
 * the group hands each such member the state before it draws (the look-up texture, the strength).
 */
public interface ExposureFilter {
    void applyState(FilterState state);
}
