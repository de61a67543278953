package unnamed;

/** The view side of the adjust-filter screen (AdjustFilterFragment), as its presenter and tasks drive it. */
public interface ActivityHost extends MvpView {
}
