package unnamed;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharedFlow;

/** The read side of the app's event channel (EventChannelHolder.eventFlow): collectors read AppEvents from flow, but cannot send. */
public final class ReadOnlyEventBuffer {
    public final SharedFlow<AppEvent> flow;

    public ReadOnlyEventBuffer(EventBuffer buffer) {
        this.flow = FlowKt.asSharedFlow(buffer.flow);
    }
}
