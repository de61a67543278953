package unnamed;

/**
 * The view side of the blemish screen (BlemishFragment) for its presenter AcneFragment; the presenter reaches the
 * fragment through the fragment class, so this type has no members.
 */
public interface BlemishViewContract extends MvpView {
}
