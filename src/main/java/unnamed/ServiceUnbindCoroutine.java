/*
 * Coroutine that tears down a service binding. With mode 0 it first runs a
 * ServiceCallbackCoroutine on DispatcherHolder2.instance and waits for it. Then, for every mode,
 * it sets connectionState to 3, unbinds the stored ReferrerServiceConnection if present and clears
 * the service reference.
 */
package unnamed;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;

import android.content.Context;

public final class ServiceUnbindCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0 before the first run; 1 after suspending in the callback step.
     */
    public int label;
    public final int mode;
    public final ServiceBinding binding;
    public final ServiceCallback callback;
    public final String serviceName;
    public final Context context;

    public ServiceUnbindCoroutine(int mode, ServiceBinding binding, ServiceCallback callback, String serviceName, Context context, Continuation $completion) {
        super(2, $completion);
        this.mode = mode;
        this.binding = binding;
        this.callback = callback;
        this.serviceName = serviceName;
        this.context = context;
    }

    @Override
    public final Continuation create(Object a, Continuation unsafeCastFunction) {
        return new ServiceUnbindCoroutine(mode, binding, callback, serviceName, context, unsafeCastFunction);
    }

    @Override
    public final Object invoke(Object value, Object p2) {
        return ((ServiceUnbindCoroutine) create((CoroutineScope) value, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        ServiceBinding binding2 = binding;
        if (i != 0) {
            // Labels other than 0 and 1 are invalid; label 1 goes straight on to the teardown
            // below.
            if (i != 1) {
                throw new IllegalStateException(Strings.decode("", ""));
            }
            ResultUtils.throwOnFailure(result);
        } else {
            ResultUtils.throwOnFailure(result);
            // Mode 0 runs the callback coroutine before unbinding
            if (mode == 0) {
                Dispatchers coroutineContext = Dispatchers.INSTANCE;
                DispatcherHolder2 targetDispatcher = DispatcherHolder2.instance;
                ServiceCallbackCoroutine callbackCoroutine = new ServiceCallbackCoroutine(binding2, callback, serviceName, context, null);
                // label is set before withContext, so a suspended call resumes in the label-1
                // branch and does not run the callback again.
                this.label = 1;
                // If the callback suspends, the marker is returned and the teardown happens only
                // on resumption.
                if (Strings.withContext(targetDispatcher, callbackCoroutine, this) == coroutineSingletons) {
                    return coroutineSingletons;
                }
            }
        }
        // Reached directly for modes other than 0, or after the callback has finished for mode 0.
        binding2.connectionState = 3;
        // Unbinding runs only when a connection is stored, and the field is nulled afterwards, so
        // a second run skips unbindService.
        if (((ReferrerServiceConnection) binding2.serviceConnection) != null) {
            Strings.log("Unbinding from service.");
            ((Context) binding2.context).unbindService((ReferrerServiceConnection) binding2.serviceConnection);
            binding2.serviceConnection = null;
        }
        binding2.service = null;
        return Unit.INSTANCE;
    }
}
