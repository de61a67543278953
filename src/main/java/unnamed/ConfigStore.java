package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The remote-config values fetched for this session, by key (empty until a fetch has delivered some). */
public final class ConfigStore {
    public static final String TAG = Strings.decode("", "");
    public static final Map<String, Object> values = new ConcurrentHashMap<>();

    private ConfigStore() {
    }
}
