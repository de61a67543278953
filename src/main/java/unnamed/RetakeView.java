package unnamed;

/** The AI retake page (RetakeFragment) as its presenter (SessionFlowItem) sees it: it follows the faces of its editor. */
public interface RetakeView extends MvpView, EditView, FaceListener {
}
