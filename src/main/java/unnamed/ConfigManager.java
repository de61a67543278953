package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Holds the legacy preference keys; DummyActivity removes them from the config preferences on upgrade. */
public final class ConfigManager {
    private static ConfigManager instance;

    public final List<LegacyPrefKey> items = new ArrayList<>();

    public static synchronized ConfigManager getInstance() {
        if (instance == null) {
            instance = new ConfigManager();
        }
        return instance;
    }

    public final void register(LegacyPrefKey key) {
        items.add(key);
    }
}
