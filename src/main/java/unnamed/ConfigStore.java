package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The remote-config values fetched for this session, by key (empty until a fetch has delivered some). */
public final class ConfigStore {
    public static final String TAG = Strings.decode("", "");
    public static final Map<String, Object> values = new ConcurrentHashMap<>();

    /** The store the app's screens share (AnalyticsConfig.configStore). */
    public static final ConfigStore INSTANCE = new ConfigStore();

    private ConfigStore() {
    }

    /**
     * Keeps the user's install-source code (TransitionUtils.classify) and the value it was read from; fromReferrer
     * is 1 when the value came from the install referrer. mask: the Kotlin default-argument bits of the call.
     */
    public static void update(ConfigStore store, int code, String value, int fromReferrer, int mask) {
        values.put("source_code", code);
        values.put("source_value", value == null ? "" : value);
        values.put("source_referrer", fromReferrer);
    }
}
