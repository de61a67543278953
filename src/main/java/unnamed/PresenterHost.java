package unnamed;

/** The view side of the tone-curve screen (ToneCurveFragment), as its presenter drives it. */
public interface PresenterHost extends MvpView {
}
