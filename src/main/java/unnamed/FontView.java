package unnamed;

/** The view side of the font list (FontListFragment) for its presenter. */
public interface FontView extends MvpView {
}
