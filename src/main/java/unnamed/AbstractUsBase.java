/*
 * Abstract base that makes subclasses Kotlin coroutine scopes, adding no members.
 */
package unnamed;
import kotlinx.coroutines.CoroutineScope;

public abstract class AbstractUsBase implements CoroutineScope {
}
