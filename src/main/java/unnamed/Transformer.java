package unnamed;

/**
 * Transforms a {@link Transformable} using the given options.
 */
public interface Transformer {
    Transformable transform(Transformable input, Options options);
}
