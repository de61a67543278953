package unnamed;

/** Takes one value (an event or a result) and handles it. */
public interface EventHandler {
    void accept(Object value);
}
