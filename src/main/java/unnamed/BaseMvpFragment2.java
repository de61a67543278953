package unnamed;

/**
 * An MVP page whose screen name is its tag and which answers the host's page questions (toolbar, back button,
 * swipe); GalleryPickerFragment (the text font picker) is one.
 */
public abstract class BaseMvpFragment2<V extends MvpView, P extends Presenter> extends BaseMvpFragment<V, P> {
    public abstract String getScreenTag();

    @Override
    public String getScreenName() {
        return getScreenTag();
    }

    /** Whether the host shows its toolbar over this page. */
    public boolean shouldShowToolbar() {
        return true;
    }

    /** Whether the host's toolbar shows a back button for this page. */
    public boolean shouldShowBackButton() {
        return true;
    }

    /** Whether the page can be swiped away. */
    public boolean isSwipeEnabled() {
        return true;
    }
}
