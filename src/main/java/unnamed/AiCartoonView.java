package unnamed;

/** The AI cartoon page (AiCartoonFragment) as its presenter (AiFaceEditPresenter) sees it. */
public interface AiCartoonView extends MvpView, EditView {
}
