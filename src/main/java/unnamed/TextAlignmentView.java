package unnamed;

/** The view side of the text alignment/spacing page (TextAlignmentFragment) for its presenter. */
public interface TextAlignmentView extends MvpView {
}
