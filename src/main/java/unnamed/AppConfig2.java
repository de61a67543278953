package unnamed;

/** Remote-config entries of the ad slots' unit ids (read through AdManager.getRemoteConfigString). */
public final class AppConfig2 {
    public static final AppConfig2 INSTANCE = new AppConfig2();
    /** Unit id of the fallback interstitial (SettingsItem). */
    public static final RemoteConfigEntry remoteKey = new RemoteConfigEntry(Strings.decode("", ""), Strings.decode("", ""));
    /** Unit id of the banner (BannerLayoutHelper). */
    public static final RemoteConfigEntry configKey = new RemoteConfigEntry(Strings.decode("", ""), Strings.decode("", ""));

    private AppConfig2() {
    }
}
