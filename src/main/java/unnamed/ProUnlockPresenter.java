package unnamed;

/**
 * Presenter of the pro page (ProUnlockFragment). {@code loadOnStart}: the page loads its products as soon as it
 * opens. The product loading itself goes through the billing lifecycle, which is not written yet ("ApiResponse").
 */
public final class ProUnlockPresenter extends BaseActivity2 {
    public final boolean loadOnStart;

    public ProUnlockPresenter(boolean loadOnStart) {
        this.loadOnStart = loadOnStart;
    }
}
