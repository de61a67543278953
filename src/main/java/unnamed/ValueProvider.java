/*
 * Value readable as a suspending result through resolve, or directly as a double, boolean or
 * ValueSource.
 */
package unnamed;
import kotlin.coroutines.Continuation;

public interface ValueProvider {
    Object resolve(Continuation continuation);

    Double asDouble();

    Boolean asBoolean();

    ValueSource asSource();
}
