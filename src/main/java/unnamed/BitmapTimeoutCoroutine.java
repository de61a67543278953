/*
 * Kotlin suspend lambda that runs a BitmapAlphaTask for the target fragment and bitmap under a
 * 10-second withTimeout and returns the resulting Bitmap, or null on any exception. The state
 * field drives its state machine. State 0 starts the work, state 1 resumes with the block's
 * outcome, and any other state throws. Failures, a timeout included, are reported through
 * FeedbackUtils and logged instead of propagating.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;

import android.graphics.Bitmap;

public final class BitmapTimeoutCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EffectSelectFragment target;
    public final Bitmap bitmap;
    /**
     * Resume point: 0 before the first run, 1 once withTimeout has been called.
     */
    public int state;

    public BitmapTimeoutCoroutine(Continuation continuation, EffectSelectFragment target, Bitmap bitmap) {
        super(2, continuation);
        this.bitmap = bitmap;
        this.target = target;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each start gets a fresh instance with state 0; the scope argument is not kept.
        return new BitmapTimeoutCoroutine(continuation, this.target, this.bitmap);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = this.state;
        if (state != 0) {
            if (state != 1) {
                String message = Strings.decode("", "");
                throw new IllegalStateException(message);
            }
            try {
                // On resumption the result holds either the block's value or a failure; a failure
                // is rethrown here, caught, and turned into null.
                ResultUtils.throwOnFailure(result);
            } catch (Exception e) {
                FeedbackUtils.reportException(e);
                String tag = Strings.decode("", "");
                String msg = Strings.decode("", "");
                Logger2.logError(tag, msg, e);
                return null;
            }
        } else {
            ResultUtils.throwOnFailure(result);
            try {
                Bitmap bitmap1 = this.bitmap;
                EffectSelectFragment effectSelectFragment = this.target;
                long timeoutMs = 10000L;
                BitmapAlphaTask block = new BitmapAlphaTask(null, effectSelectFragment, bitmap1);
                // Set before the call so that, if withTimeout suspends, the next invokeSuspend
                // takes the state-1 branch.
                this.state = 1;
                result = kotlinx.coroutines.TimeoutKt.withTimeout(timeoutMs, block, this);
                // Returning the marker suspends; the block's value then arrives as the result
                // argument of the next invokeSuspend call.
                if (result == suspended) {
                    return suspended;
                }
            } catch (Exception e) {
                FeedbackUtils.reportException(e);
                String tag = Strings.decode("", "");
                String msg = Strings.decode("", "");
                Logger2.logError(tag, msg, e);
                return null;
            }
        }
        try {
            // A result that is not a Bitmap makes the cast throw, which is caught and becomes
            // null.
            Bitmap bitmap = (Bitmap) result;
            return bitmap;
        } catch (Exception e) {
            FeedbackUtils.reportException(e);
            String tag = Strings.decode("", "");
            String msg = Strings.decode("", "");
            Logger2.logError(tag, msg, e);
            return null;
        }
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Starts a fresh copy with Unit as its initial result.
        return ((BitmapTimeoutCoroutine) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
