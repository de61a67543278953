/*
 * Adapts the platform MeasurementManager, whose calls report through an executor and a receiver,
 * into Kotlin suspend-style functions that take a Continuation. Each public method passes this to
 * a static Impl method. The Impl wraps the caller's continuation in a cancellable continuation and
 * starts the manager call with a ContinuationReceiver that resumes it. It then returns
 * COROUTINE_SUSPENDED or the result. insertSources instead runs an InsertSourcesBlock through
 * withContext, and the register calls turn any completed result into Unit.
 */
package unnamed;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;

import android.adservices.measurement.MeasurementManager;
import android.net.Uri;
import android.view.InputEvent;

public abstract class MeasurementRegistrar {
    /**
     * Every call goes through this manager, which the constructor checks is non-null.
     */
    public final MeasurementManager mMeasurementManager;

    public MeasurementRegistrar(MeasurementManager mMeasurementManager) {
        Preconditions3.checkNotNullParameter(mMeasurementManager, "mMeasurementManager");
        this.mMeasurementManager = mMeasurementManager;
    }

    // Unsupported: always throws a NullPointerException.
    public static Object deleteRegistrationsImpl(MeasurementRegistrar registrar, DeletionRequest request,
                                                 Continuation continuation) {
        new CancellableContinuationImpl(1, LifecycleScopes.wrapContinuation(continuation)).initCancellability();
        MeasurementManager manager = registrar.mMeasurementManager;
        throw null;
    }

    public static Object getMeasurementApiStatusImpl(MeasurementRegistrar registrar, Continuation continuation) {
        // The caller's continuation is wrapped and set up for cancellation before the manager call
        // starts.
        CancellableContinuationImpl cont = new CancellableContinuationImpl(1, LifecycleScopes.wrapContinuation(continuation));
        cont.initCancellability();
        // AppExecutor(2) is the executor given to the manager for its callback, and the
        // ContinuationReceiver passes the manager's outcome to cont.
        registrar.mMeasurementManager.getMeasurementApiStatus(new AppExecutor(2), new ContinuationReceiver(cont));
        // This is COROUTINE_SUSPENDED if the manager has not answered yet, else the status value
        // itself; unlike the register calls it is not replaced by Unit.
        Object result = cont.getResult();
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        return result;
    }

    public static Object insertSourcesImpl(MeasurementRegistrar registrar, SourceRequest request,
                                           Continuation continuation) {
        // If withContext suspends, the marker is passed up; if it completes, its value is dropped
        // in favour of Unit.
        Object result = Logger3.withContext(new InsertSourcesBlock(registrar, request), continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public static Object registerSourceImpl(MeasurementRegistrar registrar, Uri attributionSource,
                                            InputEvent inputEvent, Continuation continuation) {
        CancellableContinuationImpl cont = new CancellableContinuationImpl(1, LifecycleScopes.wrapContinuation(continuation));
        cont.initCancellability();
        // attributionSource and inputEvent go to the manager unchanged.
        registrar.mMeasurementManager.registerSource(attributionSource, inputEvent, new AppExecutor(2),
                new ContinuationReceiver(cont));
        Object result = cont.getResult();
        // The suspended marker is passed through, and any completed value becomes Unit, so callers
        // see a Unit-returning suspend function.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public static Object registerTriggerImpl(MeasurementRegistrar registrar, Uri trigger, Continuation continuation) {
        CancellableContinuationImpl cont = new CancellableContinuationImpl(1, LifecycleScopes.wrapContinuation(continuation));
        cont.initCancellability();
        registrar.mMeasurementManager.registerTrigger(trigger, new AppExecutor(2),
                new ContinuationReceiver(cont));
        Object result = cont.getResult();
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    // Unsupported: always throws a NullPointerException.
    public static Object registerWebSourceImpl(MeasurementRegistrar registrar, WebSourceRequest request,
                                               Continuation continuation) {
        new CancellableContinuationImpl(1, LifecycleScopes.wrapContinuation(continuation)).initCancellability();
        MeasurementManager manager = registrar.mMeasurementManager;
        throw null;
    }

    // Unsupported: always throws a NullPointerException.
    public static Object registerWebTriggerImpl(MeasurementRegistrar registrar, WebTriggerRequest request,
                                                Continuation continuation) {
        new CancellableContinuationImpl(1, LifecycleScopes.wrapContinuation(continuation)).initCancellability();
        MeasurementManager manager = registrar.mMeasurementManager;
        throw null;
    }

    /**
     * Each public method only passes this to its static counterpart, where the logic is.
     */
    public Object deleteRegistrations(DeletionRequest deletionRequest, Continuation continuation) {
        return deleteRegistrationsImpl(this, deletionRequest, continuation);
    }

    public Object getMeasurementApiStatus(Continuation continuation) {
        return getMeasurementApiStatusImpl(this, continuation);
    }

    public Object insertSources(SourceRequest request, Continuation continuation) {
        return insertSourcesImpl(this, request, continuation);
    }

    public Object registerSource(Uri attributionSource, InputEvent inputEvent, Continuation continuation) {
        return registerSourceImpl(this, attributionSource, inputEvent, continuation);
    }

    public Object registerTrigger(Uri trigger, Continuation continuation) {
        return registerTriggerImpl(this, trigger, continuation);
    }

    public Object registerWebSource(WebSourceRequest request, Continuation continuation) {
        return registerWebSourceImpl(this, request, continuation);
    }

    public Object registerWebTrigger(WebTriggerRequest request, Continuation continuation) {
        return registerWebTriggerImpl(this, request, continuation);
    }
}
