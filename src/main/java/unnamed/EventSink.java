/*
 * Turns each dispatched object into an Outcome and offers it to the consumer: a ValueOutcome
 * holding scope.value() when scope matches, else EmptyOutcome.INSTANCE.
 */
package unnamed;

public final class EventSink {
    public final ValueCheck scope;
    public final ContextHolder2 consumer;

    public EventSink(ValueCheck scope, ContextHolder2 consumer) {
        this.scope = scope;
        this.consumer = consumer;
    }

    public final void dispatch(Object obj) {
        ValueCheck valueCheck = this.scope;
        Outcome outcome = valueCheck.matches(obj) ? new ValueOutcome(valueCheck.value()) : EmptyOutcome.INSTANCE;
        // Any consumer that is not a DeferredHandlerJob fails here with ClassCastException.
        DeferredHandlerJob deferredHandlerJob = (DeferredHandlerJob) this.consumer;
        deferredHandlerJob.getClass();
        deferredHandlerJob.offer(outcome);
    }
}
