package unnamed;

/** Names of the values the app reads from its server configuration (FlowUtils). */
public final class DeviceCheck {
    /** The group of the splash screen's values (its load timeout). */
    public static final String key = Strings.decode("", "");

    /** The name of the app-open ad's value in that group: ads are prepared while it is 0 or less. */
    public static final String countName = Strings.decode("", "");

    private DeviceCheck() {
    }

    /** A number of the splash screen's server values; 0 until the server has sent one. */
    public static int getCount() {
        return (int) FlowUtils.fetchLong(AppContext.get(), key, countName, 0L);
    }
}
