package unnamed;

/**
 * The view side of the tool list page (ToolListFragment) for its presenter SaveFragment, which reaches the fragment
 * through the fragment classes (BaseEditFragment2), so this type has no members.
 */
public interface SaveView extends MvpView {
}
