package unnamed;

/** The frame page (FrameEditorFragment) as its presenter FrameEditorStep sees it. */
public interface FrameView extends MvpView {
}
