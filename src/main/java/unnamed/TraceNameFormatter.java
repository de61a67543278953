package unnamed;

/** Trace section names: at most 127 characters, as the system trace allows. */
public final class TraceNameFormatter {
    private TraceNameFormatter() {
    }

    public static String format(String name) {
        return name.length() < 124 ? name : name.substring(0, 124) + "...";
    }
}
