package unnamed;

/** The screen that is currently registered as {@link CurrentActivityAware}, or null. */
public final class CurrentActivityRegistry {
    public static CurrentActivityAware current;

    private CurrentActivityRegistry() {
    }
}
