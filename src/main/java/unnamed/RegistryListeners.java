package unnamed;

/** Listeners of {@link ValueRegistry}; DEFAULT logs each value. */
public class RegistryListeners {
    public static final RegistryListeners DEFAULT = new RegistryListeners();

    public void onValue(String key, String value) {
        Logger2.log("ValueRegistry", key + "=" + value);
    }
}
