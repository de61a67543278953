package unnamed;

/** Reported (not thrown) when a screen did not move on as it should, e.g. a splash screen still loading. */
public final class NavigationError extends RuntimeException {
    public final int kind;

    public NavigationError(String message, int kind) {
        super(message);
        this.kind = kind;
    }
}
