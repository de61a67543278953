package unnamed;

/** Text collected for the logs of this start (reset by the launcher entry). */
public final class LogBuffer {
    public static StringBuilder buffer = new StringBuilder();
    public static StringBuilder secondaryBuffer = new StringBuilder();

    private LogBuffer() {
    }
}
