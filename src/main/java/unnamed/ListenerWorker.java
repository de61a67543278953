package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * The first step of opening a remote feature from the settings (ListenerDispatchCoroutine), on the main thread:
 * whether it may go on. When the check is enabled, the photos must be readable (the feature opens the gallery).
 */
public final class ListenerWorker extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean enabled;
    public final HostActivity activity;

    public ListenerWorker(boolean enabled, HostActivity activity, Continuation completion) {
        super(2, completion);
        this.enabled = enabled;
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ListenerWorker(enabled, activity, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ListenerWorker) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultUtils.throwOnFailure(result);
        if (!enabled) {
            return Boolean.TRUE;
        }
        return activity != null && !activity.isFinishing() && PermissionUtils.hasPermission(activity);
    }
}
