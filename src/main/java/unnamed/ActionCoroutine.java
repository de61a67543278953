/*
 * Kotlin suspend lambda bound to an AiCartoonFragment that collects the shared
 * EventChannelHolder.eventFlow with a FragmentCollector made for that fragment. label drives the
 * state machine: 0 starts the collection and suspends, and 1 handles the resumption after the
 * collection ends.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;

public final class ActionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0 before the first run; set to 1 just before collect suspends, so that a resumption enters
     * case 1.
     */
    public int label;
    public final AiCartoonFragment scope;

    public ActionCoroutine(AiCartoonFragment aiCartoonFragment2, Continuation c2) {
        super(2, c2);
        this.scope = aiCartoonFragment2;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ActionCoroutine(this.scope, completion);
    }

    /**
     * Each invoke builds a new instance through create and runs it, then returns
     * COROUTINE_SUSPENDED whatever invokeSuspend produced.
     */
    @Override
    public final Object invoke(Object scope, Object completion) {
        ((ActionCoroutine) this.create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        Object object2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            default: {
                throw new IllegalStateException(Strings.decode("", ""));
            }
            // On resumption, a failed Result is rethrown, and a normal end of collect is turned
            // into UnexpectedOrdinalException(6).
            case 1: {
                ResultUtils.throwOnFailure(object);
                throw new UnexpectedOrdinalException(6);
            }
            case 0:
        }
        ResultUtils.throwOnFailure(object);
        ReadOnlyEventBuffer holder = EventChannelHolder.eventFlow;
        FragmentCollector collector = new FragmentCollector(this.scope, 2);
        // The label has to be stored before collect is called, because collect can resume this
        // continuation.
        this.label = 1;
        holder.flow.collect(collector, this);
        return object2;
    }
}
