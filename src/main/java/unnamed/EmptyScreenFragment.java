/*
 * Presenter with a fixed tag whose isAvailable always returns false.
 */
package unnamed;

public final class EmptyScreenFragment extends ImageEditPresenter {
    public static final String TAG = Strings.decode("", "");

    @Override
    public final String getTag() {
        return TAG;
    }

    @Override
    public final boolean isAvailable() {
        return false;
    }
}
