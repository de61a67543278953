/*
 * Returns the shared FilterProvider.INSTANCE from serializer on every call.
 */
package unnamed;

public final class SerializerProvider {
    public final ic0 serializer() {
        return FilterProvider.INSTANCE;
    }
}
