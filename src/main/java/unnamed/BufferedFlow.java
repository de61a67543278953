/*
 * Base for flows whose values come from a producer coroutine feeding a buffered channel, described
 * by a context, a capacity and an overflow policy. fuse merges another operator's settings into
 * these and asks the subclass, through create, for a new instance only when something changed.
 * produceChannel opens the channel and starts the producer coroutine on it, and collect runs
 * inside a new coroutine scope.
 */
package unnamed;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;

import java.util.ArrayList;

public abstract class BufferedFlow implements Flow {
    public final CoroutineContext context;
    public final int capacity;
    public final BufferOverflow onBufferOverflow;

    public BufferedFlow(CoroutineContext coroutineContext, int i, BufferOverflow bufferOverflow) {
        this.context = coroutineContext;
        this.capacity = i;
        this.onBufferOverflow = bufferOverflow;
    }

    @Override
    public Object collect(FlowCollector coroutineScope, Continuation continuation2) {
        Object coroutineScope2 = AnimatorFactory.coroutineScope(new ScopedCollectCoroutine(coroutineScope, this, null), continuation2);
        // Passes the suspension marker through so the caller suspends; otherwise the scope has
        // finished and collection completes with Unit.
        if (coroutineScope2 == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return coroutineScope2;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Flow fuse(CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
        int combinedCapacity;
        BufferOverflow combinedOverflow;

        // Kotlin's plus lets the right-hand side win, so elements already in this flow's context
        // override incoming ones with the same key.
        CoroutineContext plus = context.plus(this.context);

        // Only a suspending incoming policy lets the two capacities combine; any other policy
        // replaces both capacity and overflow with the incoming ones.
        if (onBufferOverflow == BufferOverflow.SUSPEND) {
            int i2 = this.capacity;
            // A value of -3 on either side defers to the other. A -2 here takes the incoming
            // value, and an incoming -2 keeps this one.
            if (i2 == -3) {
                combinedCapacity = capacity;
            } else if (capacity == -3) {
                combinedCapacity = i2;
            } else if (i2 == -2) {
                combinedCapacity = capacity;
            } else if (capacity != -2) {
                // Other values add up, e.g. 64 and 16 give 80. A sum past Integer.MAX_VALUE wraps
                // negative and is clamped back to Integer.MAX_VALUE.
                combinedCapacity = i2 + capacity;
                if (combinedCapacity < 0) {
                    combinedCapacity = Integer.MAX_VALUE;
                }
            } else {
                combinedCapacity = i2;
            }
            combinedOverflow = this.onBufferOverflow;
        } else {
            combinedCapacity = capacity;
            combinedOverflow = onBufferOverflow;
        }

        // Returning this when context, capacity and overflow are all unchanged avoids creating an
        // equal copy.
        return !Intrinsics.areEqual(plus, this.context) || combinedCapacity != this.capacity || combinedOverflow != this.onBufferOverflow ? create(plus, combinedCapacity, combinedOverflow) : this;
    }

    public abstract Object produceImpl(ContextHolder2 scope, Continuation continuation2);

    public abstract BufferedFlow create(CoroutineContext context, int capacity, BufferOverflow onBufferOverflow);

    public Flow channelOrNull() {
        return null;
    }

    public DeferredHandlerJob produceChannel(CoroutineScope coroutineScope) {
        // -3 is turned into -2 before the channel is created, so the channel never receives -3.
        int i = this.capacity;
        if (i == -3) {
            i = -2;
        }
        // An atomic start means the producer is scheduled even if the scope is cancelled before it
        // first runs.
        CoroutineStart coroutineStart = CoroutineStart.ATOMIC;
        CollectingContinuation collectingContinuation = new CollectingContinuation(this, null);
        ChannelImpl channel = CommonUtils2.createChannel(i, 4, this.onBufferOverflow);
        DeferredHandlerJob deferredHandlerJob = new DeferredHandlerJob(CommonUtils.newCoroutineContext(coroutineScope, this.context), channel);
        deferredHandlerJob.startCoroutine(coroutineStart, deferredHandlerJob, collectingContinuation);
        return deferredHandlerJob;
    }

    @Override
    public String toString() {
        // Only settings that differ from an empty context, capacity -3 and the suspending policy
        // are listed. For example, a flow with capacity 64 and nothing else set prints its simple
        // class name, a bracket and "capacity=64".
        ArrayList arrayList = new ArrayList(4);
        if (this.context != EmptyContext.INSTANCE) {
            arrayList.add("context=" + this.context);
        }
        if (this.capacity != -3) {
            arrayList.add("capacity=" + this.capacity);
        }
        if (this.onBufferOverflow != BufferOverflow.SUSPEND) {
            arrayList.add("onBufferOverflow=" + this.onBufferOverflow);
        }
        StringBuilder sb = new StringBuilder();
        sb.append(getClass().getSimpleName());
        sb.append('[');
        return BuilderUtils.appendAndFinish(sb, ListHelper.joinToString(arrayList, ", ", null, null, null, 62), ']');
    }
}
