package unnamed;

import java.util.concurrent.ConcurrentHashMap;

/** Values learnt at start (the install referrer), for whoever needs them; the listener hears each new one. */
public final class ValueRegistry {
    public static final ConcurrentHashMap<String, String> values = new ConcurrentHashMap<>();
    public static RegistryListeners listener;

    private ValueRegistry() {
    }

    public static void put(String key, String value) {
        if (key == null || key.isEmpty() || value == null) return;
        values.put(key, value);
        RegistryListeners l = listener;
        if (l != null) l.onValue(key, value);
    }
}
