package unnamed;

/** One shared timer for the image loading log: start and end time in milliseconds. */
public final class Stopwatch {
    private static Stopwatch instance;

    public long startTime;
    public long endTime;

    public static synchronized Stopwatch getInstance() {
        if (instance == null) {
            instance = new Stopwatch();
        }
        return instance;
    }
}
