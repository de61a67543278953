package unnamed;

/** Takes a value handed to it (OnceConsumer passes a value on at most once). */
public interface ValueConsumer {
    void accept(Object value);
}
