/*
 * Runs the ad SDK start-up as a suspend lambda with two labels. Label 0 initialises MobileAds with
 * the application context, then switches to the main dispatcher to drain AdManager's waiting
 * callbacks. Label 1 is the resume after that switch.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

/**
 * AdManager.initialize's work (on the IO dispatcher): the ad SDK is initialised, then, on the main thread, every
 * callback that waited for it runs.
 */
public final class AdsInitTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public int label;
    public final Context context;

    public AdsInitTask(Context context, Continuation continuation) {
        super(2, continuation);
        this.context = context;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new AdsInitTask(context, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        if (label == 0) {
            ResultKt.throwOnFailure(result);
            try {
                // A failing initialisation is only printed, so the waiting callbacks still run and
                // initializing is still reset.
                MobileAds.initialize(context.getApplicationContext());
            } catch (Throwable e) {
                e.printStackTrace();
            }
            // Set before withContext so that, if the switch suspends, the resumed call lands in
            // the label 1 branch instead of initialising again.
            label = 1;
            Object done = BuildersKt.withContext(Dispatchers.getMain(), new Function2<CoroutineScope, Continuation<? super Unit>, Object>() {
                @Override
                public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
                    List<Object> waiting;
                    synchronized (AdManager.INSTANCE) {
                        // The callbacks are copied, cleared and the flag reset together under the
                        // AdManager lock; they are invoked from the copy after the lock is
                        // released.
                        waiting = new ArrayList<>(AdManager.pendingCallbacks);
                        AdManager.pendingCallbacks.clear();
                        AdManager.initializing = false;
                    }
                    for (Object callback : waiting) {
                        ((Function0) callback).invoke();
                    }
                    return Unit.INSTANCE;
                }
            }, this);
            // Suspended: the coroutine machinery later calls invokeSuspend again with label 1.
            if (done == suspended) {
                return suspended;
            }
        } else if (label == 1) {
            ResultKt.throwOnFailure(result);
        } else {
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(CoroutineScope obj, Continuation<? super Unit> obj2) {
        // Each invoke builds a fresh instance, so every run starts at label 0.
        return ((AdsInitTask) create(obj, obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
