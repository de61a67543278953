/*
 * A suspend lambda that first checks the bitmap with BitmapUtils.isValid. If it passes, it runs
 * AlphaMaskCoroutine2 on the IO dispatcher with a shared IntHolder, then hands
 * ValueNormalizer.cachedBitmap to the callback and logs the holder's value. It is a coroutine
 * state machine: label 0 is the first entry and label 1 is the resumption after withContext
 * suspended. The IntHolder is kept in a field across that suspension. create copies the captured
 * bitmap, callback and context into a fresh instance for each invocation.
 */
package unnamed;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

public final class BitmapLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Bitmap bitmap;
    public final Function1 callback;
    public final Context context;
    /**
     * The position in the state machine: 0 before the IO call and 1 after it. Any other value
     * reaches the default branch and throws.
     */
    public int label;
    /**
     * Keeps the IntHolder alive across the suspension so that case 1 can read what the IO step
     * wrote into it.
     */
    public IntHolder result;

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new BitmapLoadCoroutine(this.bitmap, this.callback, this.context, continuation);
    }

    public BitmapLoadCoroutine(Bitmap x, Function1 bt, Context context, Continuation continuation) {
        super(2, continuation);
        this.bitmap = x;
        this.callback = bt;
        this.context = context;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((BitmapLoadCoroutine) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntHolder intRef;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultUtils.throwOnFailure(obj);
                // An invalid bitmap ends the coroutine after a debug log, so the callback is never
                // called in that case.
                if (!BitmapUtils.isValid(this.bitmap)) {
                    Logger2.debug(Strings.decode("", ""), Strings.decode("", ""));
                    return Unit.INSTANCE;
                }
                intRef = new IntHolder();
                // -1 is the value logged if the IO step never writes to the holder.
                intRef.iValue = -1;
                AlphaMaskCoroutine2 alphaMaskCoroutine = new AlphaMaskCoroutine2(this.bitmap, intRef, this.context, null);
                this.result = intRef;
                // The label must be set before withContext. If that call suspends, the next
                // invokeSuspend enters case 1 instead of starting over.
                this.label = 1;
                // withContext returns COROUTINE_SUSPENDED when the work did not finish
                // synchronously. Returning that marker tells the caller to resume this lambda
                // later.
                if (Strings.withContext(kotlinx.coroutines.Dispatchers.getIO(), alphaMaskCoroutine, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                intRef = this.result;
                // On resumption, obj carries the IO step's outcome, and a failure is rethrown here
                // before the callback runs.
                ResultUtils.throwOnFailure(obj);
                break;
            default:
                throw new IllegalStateException(Strings.decode("", ""));
        }
        // The callback receives the shared static cachedBitmap, not a return value of the IO step.
        this.callback.invoke(ValueNormalizer.cachedBitmap);
        String tag = Strings.decode("", "");
        StringBuilder builder = new StringBuilder();
        builder.append(Strings.decode("", "")).append(intRef.iValue);
        Log.d(tag, builder.append(Strings.decode("", "")).append(ValueNormalizer.cachedBitmap).toString());
        return Unit.INSTANCE;
    }
}
