/*
 * Single-method callback that invokes an event on the given listener.
 */
package unnamed;

public interface EventInvoker {
    void invokeEvent(Object listener, ListenerHolder2 observer);
}
