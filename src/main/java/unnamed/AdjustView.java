package unnamed;

/** The view side of the adjust screens (AdjustFragment, FilterEditFragment2). */
public interface AdjustView extends MvpView {
}
