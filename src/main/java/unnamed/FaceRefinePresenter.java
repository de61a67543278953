package unnamed;

/** Presenter of the AI face refine screen (FaceRefineFragment); its view is the fragment (see ActionRunnable2 kind 10). */
public final class FaceRefinePresenter extends ImageEditPresenter {
    /** The screen is to close as soon as it is resumed (a close came while it was paused). */
    public boolean shouldClose;
}
