/*
 * Ties a coroutine context's job to a lifecycle: the job found under AppHolder.KEY is cancelled
 * once the lifecycle is DESTROYED, either at construction or on a later state change.
 */
package unnamed;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;

public final class LifecycleJobScope extends AbstractUsBase implements ScopeContract {
    public final ItemAction lifecycle;
    public final CoroutineContext coroutineContext;

    public LifecycleJobScope(ItemAction lifecycle, CoroutineContext coroutineContext) {
        super();
        Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
        Intrinsics.checkNotNullParameter(coroutineContext, "coroutineContext");
        this.lifecycle = lifecycle;
        this.coroutineContext = coroutineContext;
        // A scope built for an already destroyed lifecycle cancels its job at once; a context
        // without a job is left alone.
        if (((LifecycleRegistry) lifecycle).d == Lifecycle.State.DESTROYED) {
            CoroutineContextElement job = (CoroutineContextElement) coroutineContext.get(AppHolder.KEY);
            if (job != null) {
                job.cancel(null);
            }
        }
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        ItemAction lifecycle;
        ItemAction index = lifecycle = this.lifecycle;
        // DESTROYED is the lowest Lifecycle.State, so this holds only when destroyed; the scope
        // detaches itself first, then cancels.
        if (((LifecycleRegistry) lifecycle).d.compareTo(Lifecycle.State.DESTROYED) <= 0) {
            index.onDetach(this);
            AppHolder key = AppHolder.KEY;
            CoroutineContextElement job = (CoroutineContextElement) coroutineContext.get(key);
            if (job != null) {
                job.cancel(null);
            }
        }
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return coroutineContext;
    }
}
