package unnamed;

/**
 * Presenter of the pro page (ProUnlockFragment). {@code loadOnStart}: the page loads its products as soon as it
 * opens; it runs that load itself (LoadProductsTask), not through ApiResponse, and nothing reads the flag.
 */
public final class ProUnlockPresenter extends BaseActivity2 {
    public final boolean loadOnStart;

    public ProUnlockPresenter(boolean loadOnStart) {
        this.loadOnStart = loadOnStart;
    }
}
