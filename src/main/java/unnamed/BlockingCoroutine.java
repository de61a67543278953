/*
 * Runs a wrapped suspend block to completion on the dispatcher taken from the calling scope, and
 * blocks until the block finishes. invoke goes through create, which stores the scope in
 * coroutineResult. invokeSuspend then launches the block with a CoroutineBridge and waits on that
 * bridge, retrying only when the wait is interrupted.
 */
package unnamed;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;

public final class BlockingCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the CoroutineScope passed to create; invokeSuspend casts it back, so it must be set
     * before invokeSuspend runs.
     */
    public Object coroutineResult;

    public final SuspendLambda wrappedContinuation;

    public BlockingCoroutine(Function2 function2, Continuation continuation) {
        super(2, continuation);
        this.wrappedContinuation = (SuspendLambda) function2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        BlockingCoroutine blockingCoroutine = new BlockingCoroutine((Function2) this.wrappedContinuation, continuation);
        blockingCoroutine.coroutineResult = obj;
        return blockingCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        // Intrinsics.checkNotNull throws if the scope's context has no DispatcherKey element, so
        // callers must run inside such a context.
        ConfigCodec element = ((CoroutineScope) this.coroutineResult).getContext().get(DispatcherKey.Key);
        Intrinsics.checkNotNull(element);
        Wr coroutineDispatcher = (Wr) element;
        CoroutineBridge bridge = MiscUtils.createDefaultBridge();
        // CoroutineStart.UNDISPATCHED starts the block on the current thread and runs it up to its
        // first suspension before the wait below begins.
        Strings.launch(GlobalScopeHolder.scope, coroutineDispatcher, CoroutineStart.UNDISPATCHED, new ContinuationWrapper3(bridge, (Function2) this.wrappedContinuation, null));
        while (!bridge.isDone()) {
            try {
                return Strings.runInContext(coroutineDispatcher, new ContinuationFlowRunner(bridge, null));
            } catch (Exception e) {
                // An interrupted wait is retried until the bridge is done
                if (!(e instanceof InterruptedException)) {
                    throw e;
                }
            }
        }
        // Reached only when an interrupted wait finds the bridge already done.
        return bridge.getResult();
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope2 = (CoroutineScope) obj;
        return ((BlockingCoroutine) create(coroutineScope2, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
