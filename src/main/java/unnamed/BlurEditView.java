package unnamed;

/** The view side of the blur screen (BlurEditFragment), as its presenter drives it. */
public interface BlurEditView extends MvpView {
}
