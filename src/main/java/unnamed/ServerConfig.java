package unnamed;

/** The app's server that purchases are reported to (PurchaseReporter): its base address and the log tag of the calls. */
public final class ServerConfig {
    public static final String tag = Strings.decode("", "");

    private ServerConfig() {
    }

    public static String getBaseUrl() {
        return ResourcePaths.BASE_URL;
    }
}
