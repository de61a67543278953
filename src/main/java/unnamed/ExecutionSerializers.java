/*
 * Returns the single shared ExecutionSerializer instance from serializer().
 */
package unnamed;

public final class ExecutionSerializers {
    public final KSerializer serializer() {
        return ExecutionSerializer.INSTANCE;
    }
}
