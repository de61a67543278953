package unnamed;

/**
 * Presenter of the free-trial page (FreeTrialFragment). {@code loadOnStart}: load the trial offers as soon as
 * the page opens; nothing reads it, and no code loads offers (TrialView.updateTrialInfo has no caller).
 */
public final class TrialPresenter extends BaseActivity2 {
    public final boolean loadOnStart;

    public TrialPresenter(boolean loadOnStart) {
        this.loadOnStart = loadOnStart;
    }
}
