package unnamed;

/** Names of the values the app reads from its server configuration (FlowUtils). */
public final class DeviceCheck {
    /** The group of the splash screen's values (its load timeout). */
    public static final String key = Strings.decode("", "");

    private DeviceCheck() {
    }
}
