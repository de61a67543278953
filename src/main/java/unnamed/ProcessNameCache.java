package unnamed;

/** The name of this process, found once at start. */
public final class ProcessNameCache {
    public static final String TAG = Strings.decode("", "");
    public static volatile String processName;

    private ProcessNameCache() {
    }
}
