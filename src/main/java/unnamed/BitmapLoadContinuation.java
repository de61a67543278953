/*
 * Coroutine body that produces a bitmap for EffectSelectFragment on the IO dispatcher and caches
 * it on the fragment. invokeSuspend is a resumable state machine: step 0 logs, sets step to 1 and
 * hands BitmapProcessingCoroutine to Strings.withContext. When that call returns, or the coroutine
 * later resumes, the result is cast to Bitmap, stored on the fragment together with requestId, and
 * the time elapsed since startTime is logged. An exception raised inside the try blocks is logged
 * with the elapsed time, and the method then returns null instead of propagating it.
 */
package unnamed;
import kotlinx.coroutines.Dispatchers;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;

import android.graphics.Bitmap;

public final class BitmapLoadContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public int step;
    public final EffectSelectFragment editor;

    public final int requestId;
    public final long startTime;
    public final Bitmap bitmap;

    public BitmapLoadContinuation(EffectSelectFragment editor, int requestId, long startTime, Bitmap bitmap, Continuation completion) {
        super(2, completion);
        this.editor = editor;
        this.requestId = requestId;
        this.startTime = startTime;
        this.bitmap = bitmap;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Copies every captured field into a fresh instance whose step starts at 0, so each invoke
        // runs the whole sequence from the beginning.
        return new BitmapLoadContinuation(editor, requestId, startTime, bitmap, completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = step;
        EffectSelectFragment effectSelectFragment = editor;
        long j = startTime;
        Exception error;

        failed:
        {
            if (i != 0) {
                if (i != 1) {
                    // Only steps 0 and 1 are ever set, so any other value reaching this point is
                    // rejected.
                    throw new IllegalStateException(Strings.decode("", ""));
                }
                try {
                    // On resumption obj holds the outcome of withContext. A failure is rethrown
                    // here, so the catch below logs it and the method returns null.
                    ResultUtils.throwOnFailure(obj);
                } catch (Exception e) {
                    error = e;
                    break failed;
                }
            } else {
                ResultUtils.throwOnFailure(obj);
                try {
                    Logger2.logAtLevel(3, Strings.decode("", ""), Strings.decode("", ""));
                    Dispatchers dispatcher2 = Dispatchers.INSTANCE;
                    kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = Dispatchers.getIO();
                    BitmapProcessingCoroutine bitmapProcessingCoroutine = new BitmapProcessingCoroutine(null, effectSelectFragment , bitmap);
                    // step must be set before the call: if withContext suspends, the next
                    // invokeSuspend call has to enter the step-1 branch with the result.
                    step = 1;
                    obj = Strings.withContext(defaultDispatcher, bitmapProcessingCoroutine, this);
                    // COROUTINE_SUSPENDED means the result is not ready yet, and returning it lets
                    // this object be resumed later.
                    if (obj == coroutineSingletons) {
                        return coroutineSingletons;
                    }
                } catch (Exception e) {
                    error = e;
                    break failed;
                }
            }
            try {
                Bitmap bitmap = (Bitmap) obj;
                // A null result skips the caching, but the timing is still logged and null is
                // returned.
                if (bitmap != null) {
                    effectSelectFragment.setCachedMattingBitmap(bitmap);
                    effectSelectFragment.setCachedBitmapHash(requestId);
                    Logger2.logAtLevel(3, Strings.decode("", ""), Strings.decode("", ""));
                }
                // This is elapsed wall-clock time. With startTime 1000 and a current time of 1350,
                // the log shows 350.
                long currentTimeMillis2 = System.currentTimeMillis() - j;
                Logger2.logAtLevel(3, Strings.decode("", ""), Strings.decode("", "") + currentTimeMillis2 + Strings.decode("", ""));
                return bitmap;
            } catch (Exception e2) {
                error = e2;
            }
        }
        long currentTimeMillis3 = System.currentTimeMillis() - j;
        Logger2.logException(Strings.decode("", ""), Strings.decode("", "") + currentTimeMillis3 + Strings.decode("", ""), error);
        return null;

    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Builds a fresh copy and starts it with Unit. The return value is the bitmap, null, or
        // COROUTINE_SUSPENDED.
        return ((BitmapLoadContinuation) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
