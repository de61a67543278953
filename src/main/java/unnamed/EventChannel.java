package unnamed;

/** A channel of the app's event bus for one event class (see EventBus, AppEventBus). */
public class EventChannel<T> extends EventBus<T> {
}
