package unnamed;

/** Reaches the app's event bus (AppEventBus): one shared channel per event class. */
public final class EventHub {
    public static final AppEventBus INSTANCE = AppEventBus.INSTANCE;
    public static final AppEventBus instance = AppEventBus.INSTANCE;
    public static final AppEventBus bus = AppEventBus.INSTANCE;
    public static final AppEventBus registry = AppEventBus.INSTANCE;

    private EventHub() {
    }

    public static <E> EventChannel<E> channel(Class<E> eventClass) {
        return AppEventBus.INSTANCE.get(eventClass);
    }
}
