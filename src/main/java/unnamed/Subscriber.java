/*
 * A coroutine Continuation that also handles messages with callbacks, requests returning a
 * BlurHolder, and cancellations.
 */
package unnamed;
import kotlin.coroutines.Continuation;

public interface Subscriber extends Continuation {
    void onMessage(Object message, TriFunction callback);

    BlurHolder invokeRequest(Object message, TriFunction callback);

    void onCancelled(Object message);
}
