/*
 * A block that runs with one argument or is rebuilt from a continuation and a value.
 */
package unnamed;
import kotlin.coroutines.Continuation;

public interface SuspendBlock {
    Object runSuspend(Object obj);

    Object createWith(Continuation continuation, Object value);
}
