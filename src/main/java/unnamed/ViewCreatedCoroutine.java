/*
 * Coroutine body that, through repeatOnLifecycle, runs a FlowCollectLambda for a
 * PhotoToolbarFragment whenever the fragment is at least STARTED. It suspends until that call
 * returns. label holds the resume point: 0 is the first run, 1 is the resumption after suspending,
 * and anything else throws.
 */
package unnamed;
import androidx.lifecycle.Lifecycle;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;

public final class ViewCreatedCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final PhotoToolbarFragment view;

    public ViewCreatedCoroutine(PhotoToolbarFragment photoToolbarFragment, Continuation continuation) {
        super(2, continuation);
        this.view = photoToolbarFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ViewCreatedCoroutine(this.view, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspendMarker = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            default:
                throw new IllegalStateException(Strings.decode("", ""));
            case 0:
                // Rethrows if the value passed in carries a failure.
                ResultUtils.throwOnFailure(obj);
                PhotoToolbarFragment fragment = this.view;
                Lifecycle.State state = Lifecycle.State.STARTED;
                FlowCollectLambda lambda = new FlowCollectLambda(fragment, null);
                // Set before the call, so that if it suspends, the next invokeSuspend resumes in
                // case 1.
                this.label = 1;
                Object result = LifecycleRepeat.repeatOnLifecycle(fragment, state, lambda, this);
                // Returning the marker tells the caller the coroutine suspended. The result
                // arrives later through case 1.
                if (result == suspendMarker) {
                    return suspendMarker;
                }
                break;
            case 1:
                ResultUtils.throwOnFailure(obj);
                break;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        CoroutineScope scope = (CoroutineScope) o;
        return ((ViewCreatedCoroutine) create(scope, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
    }

}
