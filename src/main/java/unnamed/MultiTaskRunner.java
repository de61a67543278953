/*
 * Function0 that resolves a ViewModelProvider.Factory for a fragment, with the fragment class
 * chosen by type. Each active branch forces the Lazy in arg. If the value offers a default factory
 * that is not null, that factory is returned. Otherwise the branch returns the default factory of
 * owner, cast to the fragment class tied to that type. Types 0 and 1 have no active case, so they
 * reach the default branch as well.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

import java.util.UUID;

public final class MultiTaskRunner extends Lambda implements Function0 {
    /**
     * type selects the branch: 2, 3 and 4 each cast owner to one specific fragment class, and
     * every other value casts it to Fragment.
     */
    public final int type;
    public final Object owner;
    /**
     * arg must be a Lazy in every active branch; any other object throws ClassCastException.
     */
    public final Object arg;

    public MultiTaskRunner(int type, Object owner, Object arg) {
        // Arity 0 matches Function0's no-argument invoke.
        super(0);
        this.type = type;
        this.owner = owner;
        this.arg = arg;
    }

    @Override
    public final Object invoke() {
        ViewModelProvider.Factory defaultViewModelProviderFactory;
        ViewModelProvider.Factory defaultViewModelProviderFactory2;
        ViewModelProvider.Factory defaultViewModelProviderFactory3;
        ViewModelProvider.Factory defaultViewModelProviderFactory4;
        switch (this.type) {
            // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (kinds 0-1: WorkManager internals (a tracked-task registry going idle; WorkManagerImpl cancel-by-id transaction); nothing in the app constructs them)
            /*
            case 0:
                TaskRegistry taskRegistry = ((ServiceHolder) this.owner).service;
                TrackedTask trackedTask = (TrackedTask) this.arg;
                taskRegistry.getClass();
                synchronized (taskRegistry.lock) {
                    if (taskRegistry.tasks.remove(trackedTask) && taskRegistry.tasks.isEmpty()) {
                        taskRegistry.onIdle();
                    }
                }
                return Unit.INSTANCE;
            case 1:
                WorkManagerImpl workManagerImpl = (WorkManagerImpl) this.owner;
                WorkDatabase workDatabase = workManagerImpl.mWorkDatabase;
                Intrinsics.checkNotNullExpressionValue(workDatabase, "workManagerImpl.workDatabase");
                TaskRunnable3 taskRunnable3 = new TaskRunnable3(11, workManagerImpl, (UUID) this.arg);
                workDatabase.runInTransaction(new TransactionRunnable(taskRunnable3, 7));
                WorkSchedulers.scheduleWorkers(workManagerImpl.mConfiguration, workManagerImpl.mWorkDatabase, workManagerImpl.mSchedulers);
                return Unit.INSTANCE;
            */
            case 2:
                Lazy lazy = (Lazy) this.arg;
                // Reading the Lazy forces it to initialise on first use.
                Object value2 = lazy.getValue();
                // A value that does not offer a default factory falls back to the owner's factory
                // instead of failing.
                HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory7 = value2 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) value2 : null;
                // For example, if the Lazy yields an object whose default factory is null, the
                // ImageFreeGalleryFragment owner's factory is returned.
                return (hasDefaultViewModelProviderFactory7 == null || (defaultViewModelProviderFactory = hasDefaultViewModelProviderFactory7.getDefaultViewModelProviderFactory()) == null) ? ((ImageFreeGalleryFragment) this.owner).getDefaultViewModelProviderFactory() : defaultViewModelProviderFactory;
            case 3:
                Lazy lazy2 = (Lazy) this.arg;
                Object value3 = lazy2.getValue();
                HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory8 = value3 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) value3 : null;
                return (hasDefaultViewModelProviderFactory8 == null || (defaultViewModelProviderFactory3 = hasDefaultViewModelProviderFactory8.getDefaultViewModelProviderFactory()) == null) ? ((PhotoToolbarFragment) this.owner).getDefaultViewModelProviderFactory() : defaultViewModelProviderFactory3;
            case 4:
                Lazy lazy3 = (Lazy) this.arg;
                Object value4 = lazy3.getValue();
                HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory9 = value4 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) value4 : null;
                return (hasDefaultViewModelProviderFactory9 == null || (defaultViewModelProviderFactory2 = hasDefaultViewModelProviderFactory9.getDefaultViewModelProviderFactory()) == null) ? ((OpacityToolFragment) this.owner).getDefaultViewModelProviderFactory() : defaultViewModelProviderFactory2;
            default:
                Lazy lazy4 = (Lazy) this.arg;
                Object value5 = lazy4.getValue();
                HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory10 = value5 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) value5 : null;
                // The plain Fragment cast lets any fragment owner work here; an owner that is not
                // a Fragment throws ClassCastException.
                return (hasDefaultViewModelProviderFactory10 == null || (defaultViewModelProviderFactory4 = hasDefaultViewModelProviderFactory10.getDefaultViewModelProviderFactory()) == null) ? ((androidx.fragment.app.Fragment) this.owner).getDefaultViewModelProviderFactory() : defaultViewModelProviderFactory4;
        }
    }
}
