package unnamed;

/** Names of the values the app reads from its server configuration (FlowUtils). */
public final class DeviceCheck {
    /** The group of the splash screen's values (its load timeout). */
    public static final String key = Strings.decode("", "");

    /** Names of further server values (group `prefName`: the ad loading screens' time limits). */
    public static final String tag = Strings.decode("", "");
    public static final String transitionKey = Strings.decode("", "");
    public static final String prefKey = Strings.decode("", "");
    public static final String prefName = Strings.decode("", "");
    public static final String modeName = Strings.decode("", "");
    public static final String timeoutName = Strings.decode("", "");
    public static final String delayName = Strings.decode("", "");
    public static final String serverName = Strings.decode("", "");

    /** The name of the app-open ad's value in that group: ads are prepared while it is 0 or less. */
    public static final String countName = Strings.decode("", "");

    private DeviceCheck() {
    }

    /**
     * The app-open ad's server value; 0 until the server has sent one. At 0 or less the ad is prepared as the app's
     * screens resume (LifecycleCallbacks); above 0 it is loaded on the return to the app, on its own screen
     * (AppForegroundObserver, BackActivity).
     */
    public static int getCount() {
        return (int) FlowUtils.fetchLong(AppContext.get(), key, countName, 0L);
    }

    /** The server's mode value (1 selects the alternative flow of its readers); 0 until sent. */
    public static int getMode() {
        return (int) FlowUtils.fetchLong(AppContext.get(), key, modeName, 0L);
    }

    /** How long an ad loading screen waits (ms); 4000 until the server sends another value. */
    public static int getTimeout() {
        return FlowUtils.getPreferences(AppContext.get()).getInt(prefName + timeoutName, 4000);
    }

    /** The tick of the rewarded-ad wait (ms). */
    public static int delay() {
        return FlowUtils.getPreferences(AppContext.get()).getInt(prefName + delayName, 100);
    }

    /** The number of ticks the rewarded-ad wait lasts. */
    public static int timeout() {
        return Math.max(1, getTimeout() / Math.max(1, delay()));
    }

    /** The user is Pro (no ads, Pro tools). */
    public static boolean isProUser() {
        return NetworkUtils.isProUser(AppContext.get());
    }

    /** The app's server address (purchase token upload). */
    public static String getServerAddress() {
        return FlowUtils.getString(AppContext.get(), key, serverName, Strings.decode("", ""));
    }
}
