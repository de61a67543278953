/*
 * An edit-menu item whose selection opens ReshapeFragment3, unless the host already holds a
 * ProUnlockFragment, in which case it calls openPage with null. It always reports itself
 * unavailable.
 */
package unnamed;

public final class PremiumToggleItem extends ImageEditPresenter {
    public static final String title = Strings.decode("", "");

    public final boolean onSelected() {
        // Both branches return false, so the return value never depends on which page was opened.
        if (FragmentVisibility.hasFragment(((BaseEditFragment2) view).host, ProUnlockFragment.class)) {
            ((BaseEditFragment2) view).openPage(null);
            return false;
        }
        ((BaseEditFragment2) view).openPage(ReshapeFragment3.class);
        return false;
    }

    @Override
    public final String getTag() {
        return title;
    }

    @Override
    public final boolean isAvailable() {
        return false;
    }
}
