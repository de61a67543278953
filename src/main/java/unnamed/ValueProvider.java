package unnamed;

public interface ValueProvider {
    Object resolve(Continuation2 continuation);

    Double asDouble();

    Boolean asBoolean();

    ValueSource asSource();
}
