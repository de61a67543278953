package unnamed;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

/** The app's event channel (EventChannelHolder): a shared flow of AppEvents that senders offer to without suspending. */
public final class EventBuffer {
    public final MutableSharedFlow<AppEvent> flow;

    public EventBuffer(int replay, int extraBufferCapacity, BufferOverflow onBufferOverflow) {
        this.flow = SharedFlowKt.MutableSharedFlow(replay, extraBufferCapacity, onBufferOverflow);
    }

    /** Sends event to the current collectors; false when it could not be buffered. */
    public boolean offer(AppEvent event) {
        return flow.tryEmit(event);
    }
}
