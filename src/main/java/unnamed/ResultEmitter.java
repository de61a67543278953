package unnamed;

/** Hands the result of a {@link SubscribeAction} to its subscriber. */
public interface ResultEmitter {
    void emit(Object result);
}
