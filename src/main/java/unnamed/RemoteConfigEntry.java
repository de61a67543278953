package unnamed;

/** One remote-config value: its key and the value used when the remote config has none. */
public final class RemoteConfigEntry {
    public final String key;
    public final String defaultValue;

    public RemoteConfigEntry(String key, String defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }
}
