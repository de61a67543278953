package unnamed;

// The ad placement config types that ResourceRepository.showAd picks between by page key and device mode.
public final class ConfigKeys {
    public static final String defaultKey = Strings.decode("", "");
    public static final String primaryKey = Strings.decode("", "");
    public static final String baseKey = Strings.decode("", "");
    public static final String alternateKey = Strings.decode("", "");
    public static final String secondaryKey = Strings.decode("", "");

    private ConfigKeys() {
    }
}
