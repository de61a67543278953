package unnamed;

/**
 * The view side of the retouch screen (RetouchPageFragment) for its presenter EditorSaveFragment, which reaches the
 * fragment through the fragment classes (BaseEditFragment2, RetouchPageFragment), so this type has no members.
 */
public interface RetouchView extends MvpView {
}
