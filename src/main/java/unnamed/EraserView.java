package unnamed;

/** View side of the eraser screen (EraserFragment) as its presenter sees it. */
public interface EraserView extends MvpView {
}
