package unnamed;

/** One event of an {@link EventListenerSet}: called once for each listener of the set. */
public interface ListenerEvent {
    void invoke(Object listener);
}
