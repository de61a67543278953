package unnamed;

/**
 * The view side of the AI face tools (FaceEditFragment2, FaceRefineFragment) for their presenters. The presenters
 * reach the fragments through the fragment classes (e.g. FaceRefinePresenter casts its view to BaseEditFragment2),
 * so this type carries no members of its own.
 */
public interface FaceEditView extends MvpView {
}
