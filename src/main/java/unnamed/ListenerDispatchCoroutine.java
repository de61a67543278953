/*
 * Runs a suspend lambda that resumes at up to two suspension points. It first switches to the main
 * dispatcher to run ListenerWorker with the enabled flag and the target activity, which yields a
 * Boolean. If that is true, it passes ResourceRepository's packDownloadQueue and both callbacks to
 * PlatformFileSystem.runIfAllowed. If it is false, or an exception is caught, onError gets FALSE.
 * The label field records the resume point: 0 on first entry, 1 after withContext, 2 after
 * runIfAllowed.
 */
package unnamed;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;

import java.util.concurrent.CopyOnWriteArrayList;

public final class ListenerDispatchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final boolean enabled;
    public final HostActivity target;
    public final Function1 onComplete;
    public final Function1 onError;

    public ListenerDispatchCoroutine(boolean enabled, HostActivity hostActivity, Function1 resultCallback, Function1 resultCallback2, Continuation continuation) {
        super(2, continuation);
        this.enabled = enabled;
        this.target = hostActivity;
        this.onComplete = resultCallback;
        this.onError = resultCallback2;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ListenerDispatchCoroutine(this.enabled, this.target, this.onComplete, this.onError, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        Unit unit = Unit.INSTANCE;
        HostActivity hostActivity = this.target;
        Function1 resultCallback = this.onError;
        // Any label other than 0, 1 or 2 throws before any work is done.
        if (i != 0 && i != 1 && i != 2) {
            throw new IllegalStateException(Ac.j("", ""));
        }
        if (i == 0) {
            // On first entry this check sits outside the try, so a failure here propagates and
            // does not reach onError.
            ResultUtils.throwOnFailure(result);
        }
        try {
            if (i == 0) {
                boolean z2 = this.enabled;
                // The label is set before suspending, so a resume goes to the Boolean check
                // instead of starting over.
                this.label = 1;
                Dispatchers dispatcher = Dispatchers.INSTANCE;
                result = BuildersKt.withContext(Dispatchers.getMain(), new ListenerWorker(z2, hostActivity, null), this);
                // When withContext suspends, the marker is returned upward and the result later
                // arrives through invokeSuspend with label 1.
                if (result == coroutineSingletons) {
                    return coroutineSingletons;
                }
            } else {
                ResultUtils.throwOnFailure(result);
                // Resuming at label 2 means runIfAllowed has finished, so only Unit remains to be
                // returned.
                if (i == 2) {
                    return unit;
                }
            }
            // At label 1 the value is cast to Boolean; any other type throws ClassCastException,
            // which the catch below turns into onError(FALSE).
            if (((Boolean) result).booleanValue()) {
                // the remote feature items of the app's config (ResourceRepository's list of RemoteConfigItem)
                CopyOnWriteArrayList listeners = ResourceRepository.getInstance().packDownloadQueue;
                // A null queue throws here, inside the try, so it also ends in a reported
                // exception and onError(FALSE).
                Intrinsics.checkNotNull(listeners);
                Function1 resultCallback2 = this.onComplete;
                this.label = 2;
                if (PlatformFileSystem.runIfAllowed(hostActivity, listeners, resultCallback2, resultCallback, this) == coroutineSingletons) {
                    return coroutineSingletons;
                }
                return unit;
            }
            // onError is optional; a null callback just skips the notification.
            if (resultCallback != null) {
                resultCallback.invoke(Boolean.FALSE);
            }
            return unit;
        } catch (Exception e) {
            FeedbackUtils.reportException(e);
            if (resultCallback != null) {
                resultCallback.invoke(Boolean.FALSE);
            }
            return unit;
        }
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // invoke builds a fresh copy bound to the given completion and starts it with Unit as the
        // initial result.
        return ((ListenerDispatchCoroutine) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
