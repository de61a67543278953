package unnamed;

/**
 * The view side of EditorStepTwo (FaceliftFragment2's presenter). The presenter reaches the fragment through
 * BaseEditFragment2 (see ActionRunnable2), so this type carries no members of its own.
 */
public interface EditorStepTwoView extends MvpView {
}
