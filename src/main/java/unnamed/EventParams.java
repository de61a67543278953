package unnamed;

/** Analytics parameter values. */
public final class EventParams {
    /** Screen name logged when the stitch result is saved. */
    public static final String DEFAULT_SOURCE = Strings.decode("", "");

    private EventParams() {
    }
}
