/*
 * Sends one event to the EventCollector reached through the forwarder's receiver, which must be a
 * WrapperModel or the cast throws ClassCastException; the type fixed at construction picks the
 * event code and payload object. Apart from the forwarder, constructor arguments are not stored:
 * the overload chosen sets type 0, 3, 4 or 6, and the (Object, int) form takes the type as given.
 * Types 3 and 4 time the event by the tracker's current key, and the rest by the current event
 * time.
 */
package unnamed;

public final class StateTask implements Runnable {
    /**
     * Selects the branch in run; 6 and any number outside 0 to 5 reach the default branch.
     */
    public final int type;
    public final EventForwarder owner;

    public StateTask(EventForwarder forwarder, int count, long time) {
        this.type = 3;
        this.owner = forwarder;
    }

    public StateTask(EventForwarder forwarder, long time, int count) {
        this.type = 4;
        this.owner = forwarder;
    }

    public StateTask(EventForwarder forwarder, SourceFormat format, ReuseDecision decision) {
        this.type = 6;
        this.owner = forwarder;
    }

    /**
     * Only this form can give types 1, 2 and 5; the payload is not kept.
     */
    public StateTask(EventForwarder forwarder, Object payload, int type) {
        this.type = type;
        this.owner = forwarder;
    }

    public StateTask(EventForwarder forwarder, String name, long firstTime, long secondTime) {
        this.type = 0;
        this.owner = forwarder;
    }

    @Override
    public final void run() {
        EventForwarder forwarder = this.owner;
        switch (this.type) {
            case 0: {
                String defaultTag = DefaultValues.TAG;
                EventCollector collector = ((WrapperModel) forwarder.receiver).source.collector;
                collector.sendEvent(collector.currentEventTime(), 1016, new EventInvoker(13));
                return;
            }
            case 1: {
                String defaultTag = DefaultValues.TAG;
                EventCollector collector = ((WrapperModel) forwarder.receiver).source.collector;
                collector.sendEvent(collector.currentEventTime(), 1030, new EventNotifier(11));
                return;
            }
            case 2: {
                String defaultTag = DefaultValues.TAG;
                EventCollector collector = ((WrapperModel) forwarder.receiver).source.collector;
                collector.sendEvent(collector.currentEventTime(), 1019, new EventInvoker(3));
                return;
            }
            case 3: {
                String defaultTag = DefaultValues.TAG;
                EventCollector collector = ((WrapperModel) forwarder.receiver).source.collector;
                // The tracker's current key must be a KeyType, or the cast before eventTimeFor
                // fails.
                collector.sendEvent(collector.eventTimeFor((KeyType) collector.tracker.currentKey), 1018, new EventInvoker(21));
                return;
            }
            case 4: {
                String defaultTag = DefaultValues.TAG;
                EventCollector collector = ((WrapperModel) forwarder.receiver).source.collector;
                collector.sendEvent(collector.eventTimeFor((KeyType) collector.tracker.currentKey), 1021, new EventInvoker(22));
                return;
            }
            case 5: {
                String defaultTag = DefaultValues.TAG;
                EventSource source = ((WrapperModel) forwarder.receiver).source;
                // Calling getClass() on a null source throws NullPointerException here, before the
                // collector is read.
                source.getClass();
                EventCollector collector = source.collector;
                collector.sendEvent(collector.currentEventTime(), 1015, new EventNotifier(0));
                return;
            }
            // Reached by type 6 from the SourceFormat constructor and by any unmatched type; sends
            // event 1017.
            default: {
                String defaultTag = DefaultValues.TAG;
                EventSource source = ((WrapperModel) forwarder.receiver).source;
                source.getClass();
                EventCollector collector = source.collector;
                collector.sendEvent(collector.currentEventTime(), 1017, new EventInvoker(27));
                return;
            }
        }
    }
}
