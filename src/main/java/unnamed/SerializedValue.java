/*
 * An abstract base serialized through ExecutionSerializer, with one shared companion.
 */
package unnamed;

@mI0(with = ExecutionSerializer.class)
public abstract class SerializedValue {
    public static final ExecutionSerializers Companion = new ExecutionSerializers();
}
