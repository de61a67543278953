/*
 * Returns a fixed tag from the final getTag() and reports unavailable unless a subclass overrides
 * isAvailable().
 */
package unnamed;

public abstract class PresenterBase2 extends ImageEditPresenter {
    public static final String label = Strings.decode("", "");

    @Override
    public final String getTag() {
        return label;
    }

    @Override
    public boolean isAvailable() {
        return false;
    }
}
