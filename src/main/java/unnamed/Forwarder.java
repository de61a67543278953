/*
 * Event sink that holds the EventSource given at construction.
 */
package unnamed;

public final class Forwarder implements EventSink {

    public final EventSource source;

    public Forwarder(EventSource eventSource) {
        source = eventSource;
    }
}
