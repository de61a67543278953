/*
 * Coroutine body that, when run with a CoroutineScope, launches a child job running
 * CollectLaunchLambda for the same fragment and then finishes. create builds a new instance
 * holding the fragment and the scope in p$0. invoke creates that instance and runs it at once,
 * returning Unit without waiting for the launched job.
 */
package unnamed;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;

public final class FlowCollectLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object p$0;
    public final PhotoToolbarFragment this$0;

    public FlowCollectLambda(PhotoToolbarFragment fragment, Continuation completion) {
        super(2, completion);
        this.this$0 = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        FlowCollectLambda flowCollectLambda = new FlowCollectLambda(this.this$0, completion);
        flowCollectLambda.p$0 = value;
        return flowCollectLambda;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        FlowCollectLambda flowCollectLambda = (FlowCollectLambda) create(scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        flowCollectLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineScope scope = (CoroutineScope) this.p$0;
        // The resumed result goes through checkResult before any work is started.
        ResultUtils.checkResult(result);
        Strings.launchJob(scope, null, null, new CollectLaunchLambda(this.this$0, null), 3);
        return Unit.INSTANCE;
    }
}
