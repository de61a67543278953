package unnamed;

/**
 * Presenter of the free-trial page (FreeTrialFragment). {@code loadOnStart}: the page loads its trial offers as
 * soon as it opens. The loading itself goes through the billing lifecycle, which is not written yet ("ApiResponse").
 */
public final class TrialPresenter extends BaseActivity2 {
    public final boolean loadOnStart;

    public TrialPresenter(boolean loadOnStart) {
        this.loadOnStart = loadOnStart;
    }
}
