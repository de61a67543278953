/*
 * Coroutine body that releases the DownloadState held in a shared ObjectRef. It never suspends:
 * after rethrowing a failed result it calls release() and returns Unit. When the holder is empty
 * it returns null instead.
 */
package unnamed;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;

public final class ResourceReleaseContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * element is read when the body runs, not at construction, so it sees the value the caller
     * stored last.
     */
    public final ObjectRef $resourceHolder;

    public ResourceReleaseContinuation(ObjectRef objectRef, Continuation continuation2) {
        super(2, continuation2);
        this.$resourceHolder = objectRef;
    }

    @Override // unnamed.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation2) {
        return new ResourceReleaseContinuation(this.$resourceHolder, continuation2);
    }

    @Override // unnamed.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        DownloadState downloadState = (DownloadState) this.$resourceHolder.element;
        if (downloadState != null) {
            downloadState.release();
            return Unit.INSTANCE;
        }
        return null;
    }

    @Override // unnamed.Function2
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        // Creates a fresh instance bound to the given continuation and runs it at once.
        return ((ResourceReleaseContinuation) create(scope, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
