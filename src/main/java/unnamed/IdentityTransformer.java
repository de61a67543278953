/*
 * A Transformer that returns the very object it was given.
 */
package unnamed;

public final class IdentityTransformer implements Transformer {

    @Override
    public final Transformable transform(Transformable input) {
        return input;
    }
}
