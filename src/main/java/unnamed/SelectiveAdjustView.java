package unnamed;

/** The view side of the selective-adjust screen, as its presenter drives it. */
public interface SelectiveAdjustView extends MvpView {
}
