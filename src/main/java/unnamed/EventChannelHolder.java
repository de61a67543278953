/*
 * Global event bus: offerEvent pushes into one buffer created with capacity argument 1 and
 * DROP_OLDEST, and logs the event together with whether the offer succeeded. Readers get
 * eventFlow, a read-only wrapper over the same buffer.
 */
package unnamed;

import kotlinx.coroutines.channels.BufferOverflow;

public abstract class EventChannelHolder {
    public static final EventBuffer eventChannel;
    public static final ReadOnlyEventBuffer eventFlow;

    public static void offerEvent(AppEvent event) {
        boolean offered = eventChannel.offer(event);
        Logger4.log(TextDecoder.decode("", ""), TextDecoder.decode("", "") + event + TextDecoder.decode("", "") + offered);
    }

    static {
        EventBuffer buffer = new EventBuffer(0, 1, BufferOverflow.DROP_OLDEST);
        eventChannel = buffer;
        eventFlow = new ReadOnlyEventBuffer(buffer);
    }
}
