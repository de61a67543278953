package unnamed;

/** The view side of the text input page (TextInputFragment) for its presenter. */
public interface TextInputView extends MvpView {
}
