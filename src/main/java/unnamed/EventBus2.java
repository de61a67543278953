package unnamed;

/** Reaches the app's event bus (AppEventBus): one shared channel per event class. */
public final class EventBus2 {
    public static final AppEventBus INSTANCE = AppEventBus.INSTANCE;
    public static final AppEventBus instance = AppEventBus.INSTANCE;
    public static final AppEventBus bus = AppEventBus.INSTANCE;
    public static final AppEventBus registry = AppEventBus.INSTANCE;

    private EventBus2() {
    }

    public static <E> EventChannel<E> get(Class<E> eventClass) {
        return AppEventBus.INSTANCE.get(eventClass);
    }
}
