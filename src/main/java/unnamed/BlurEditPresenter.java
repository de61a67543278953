package unnamed;

/** Presenter of the blur screen (BlurEditFragment). */
public class BlurEditPresenter extends ImageEditPresenter {
    /** The screen is to close as soon as it is resumed (a close came while it was paused). */
    public boolean pendingClose;
}
