/*
 * Every accessor below leads to get, so callers that use different names but pass the same class
 * share one channel.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

/** The app's event bus: one EventChannel per event class, made on first use and shared by all callers. */
public final class AppEventBus {
    public static final AppEventBus INSTANCE = new AppEventBus();
    public static final AppEventBus instance = INSTANCE;
    public static final AppEventBus bus = INSTANCE;

    private final ConcurrentHashMap<Class<?>, EventChannel<?>> channels = new ConcurrentHashMap<>();

    private AppEventBus() {
    }

    @SuppressWarnings("unchecked")
    public <T> EventChannel<T> get(Class<T> eventClass) {
        EventChannel<?> channel = channels.get(eventClass);
        // Two threads can both see null and each make a channel. putIfAbsent keeps only the first
        // one stored, and the other thread gets that one back, so the channel it made is thrown
        // away.
        if (channel == null) {
            EventChannel<?> created = new EventChannel<T>();
            channel = channels.putIfAbsent(eventClass, created);
            if (channel == null) {
                channel = created;
            }
        }
        // The cast holds because channels are stored only in get, always under the class they were
        // made for.
        return (EventChannel<T>) channel;
    }

    /**
     * channel, of, forClass, forType, getChannel and observe are aliases of get and add no
     * behaviour.
     */
    public <T> EventChannel<T> channel(Class<T> eventClass) {
        return get(eventClass);
    }

    public <T> EventChannel<T> of(Class<T> eventClass) {
        return get(eventClass);
    }

    public <T> EventChannel<T> forClass(Class<T> eventClass) {
        return get(eventClass);
    }

    public <T> EventChannel<T> forType(Class<T> eventClass) {
        return get(eventClass);
    }

    public <T> EventChannel<T> getChannel(Class<T> eventClass) {
        return get(eventClass);
    }

    public <T> EventChannel<T> observe(Class<T> eventClass) {
        return get(eventClass);
    }
}
