/*
 * Coroutine body that runs a BitmapTimeoutCoroutine over the captured fragment and bitmap on the
 * IO dispatcher, and returns whatever that inner block yields. create copies both captured values
 * into a fresh instance. invoke starts that instance with Unit. invokeSuspend is a two-state
 * machine keyed on label.
 */
package unnamed;
import kotlinx.coroutines.Dispatchers;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;

import android.graphics.Bitmap;

public final class BitmapProcessingCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Bitmap bitmap;
    public final EffectSelectFragment processor;
    /**
     * Resumption state: 0 before the inner block is started, 1 once it has been handed to
     * withContext.
     */
    public int label;



    public BitmapProcessingCoroutine(Continuation $completion, EffectSelectFragment processor, Bitmap bitmap) {
        super(2, $completion);
        this.processor = processor;
        this.bitmap = bitmap;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new BitmapProcessingCoroutine(completion, processor, bitmap);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((BitmapProcessingCoroutine) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Object outcome;
        switch (this.label) {
            case 0:
                ResultUtils.throwOnFailure(result);
                // label is set before the call so that, if withContext suspends, the next
                // invokeSuspend resumes in case 1 instead of starting the IO work again.
                this.label = 1;
                EffectSelectFragment owner = this.processor;
                Bitmap source = this.bitmap;
                Dispatchers dispatcher = Dispatchers.INSTANCE;
                outcome = Strings.withContext(Dispatchers.getIO(), new BitmapTimeoutCoroutine((Continuation) null, owner, source), (Continuation) this);
                // The suspended marker is passed straight up; the real result arrives later as the
                // argument of invokeSuspend.
                if (outcome == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultUtils.throwOnFailure(result);
                // On resumption the argument itself is the inner block's result, after
                // throwOnFailure has rethrown any failure it carries.
                outcome = result;
                break;
            default:
                // Any label other than 0 or 1 is a state this machine never sets.
                throw new IllegalStateException(Strings.decode("", ""));
        }

        return outcome;
    }
}
