/*
 * Builds an alpha mask for a source bitmap as a coroutine state machine. invokeSuspend checks the
 * source, allocates an ALPHA_8 buffer capped at 1024 per side, has MattingHelper fill it, and
 * returns the converted alpha bitmap, or null on any failure. A nonzero matting code instead
 * switches to the main dispatcher to run MaskFailureTask for the fragment. The state field records
 * which suspension point a resumption returns to, and every resumed state only rethrows a stored
 * failure and returns null.
 */
package unnamed;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;

import android.graphics.Bitmap;

public final class BitmapAlphaTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Bitmap source;
    /**
     * Supplies the application context for matting and is passed to MaskFailureTask when matting
     * reports an error.
     */
    public final EffectSelectFragment fragment;
    /**
     * Resumption label: 0 at start, 1 after the allocation-failure pause, 2 after the main-thread
     * failure handler, 3 after the conversion-failure pause.
     */
    public int state;

    public BitmapAlphaTask(Continuation continuation, EffectSelectFragment effectSelectFragment, Bitmap bitmap) {
        super(2, continuation);
        this.source = bitmap;
        this.fragment = effectSelectFragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each invocation gets a fresh instance at state 0 that shares the same fragment and
        // bitmap.
        return new BitmapAlphaTask(continuation, this.fragment, this.source);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Bitmap bitmap;
        EffectSelectFragment owner = this.fragment;
        Object m;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.state) {
            case 0:
                ResultKt.throwOnFailure(result);
                Bitmap it = this.source;
                // A zero-sized source cannot yield a mask, so the task ends before allocating
                // anything.
                if (it.getWidth() <= 0 || it.getHeight() <= 0) {
                    Logger2.logWithPriority(3, Ac.j("", ""), Ac.j("", ""));
                    return null;
                }
                // Each side is clamped on its own, so the aspect ratio is not kept: a 3000x800
                // source gives a 1024x800 mask.
                int w = it.getWidth() > 1024 ? 1024 : it.getWidth();
                int h = it.getHeight() > 1024 ? 1024 : it.getHeight();
                try {
                    bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ALPHA_8);
                } catch (OutOfMemoryError expr) {
                    Logger2.logThrowable(Ac.j("", ""), Ac.j("", ""), expr);
                    // After an out-of-memory error the task requests collection and pauses 100 ms;
                    // the resumption lands in state 1, which returns null.
                    System.gc();
                    this.state = 1;
                    m = kotlinx.coroutines.DelayKt.delay(100L, this);
                    return m == suspended ? suspended : null;
                } catch (Exception expr2) {
                    Logger2.logThrowable(Ac.j("", ""), Ac.j("", ""), expr2);
                    return null;
                }
                if (!BitmapUtils.isUsable(bitmap)) {
                    Logger2.logWithPriority(3, Ac.j("", ""), Ac.j("", ""));
                    return null;
                }
                int res;
                try {
                    // runMatting writes into the mask buffer. UnsatisfiedLinkError is caught
                    // separately because it is an Error, which the Exception handler below would
                    // not catch.
                    res = MattingHelper.runMatting(owner.appContext, it, bitmap);
                } catch (UnsatisfiedLinkError expr5) {
                    Logger2.logThrowable(Ac.j("", ""), Ac.j("", ""), expr5);
                    return null;
                } catch (Exception expr6) {
                    Logger2.logThrowable(Ac.j("", ""), Ac.j("", ""), expr6);
                    return null;
                }
                // A result code of 0 means the buffer holds a mask; any other code is logged and
                // reported to the fragment.
                if (res == 0) {
                    Bitmap alphaBitmap;
                    try {
                        alphaBitmap = BitmapUtils.convertAlpha(bitmap);
                    } catch (OutOfMemoryError expr3) {
                        Logger2.logThrowable(Ac.j("", ""), Ac.j("", ""), expr3);
                        System.gc();
                        // This is the same pause as after an allocation failure, but it resumes
                        // into state 3.
                        this.state = 3;
                        m = kotlinx.coroutines.DelayKt.delay(100L, this);
                        return m == suspended ? suspended : null;
                    } catch (Exception expr4) {
                        Logger2.logThrowable(Ac.j("", ""), Ac.j("", ""), expr4);
                        return null;
                    }
                    Logger2.logWithPriority(3, Ac.j("", ""), Ac.j("", ""));
                    return alphaBitmap;
                }
                Logger2.logWithPriority(3, Ac.j("", ""), ColorMath.concat("", "", new StringBuilder(), res));
                Dispatchers defaultDispatcher = Dispatchers.INSTANCE;
                MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();
                MaskFailureTask failureTask = new MaskFailureTask(owner, null);
                // The label is set before withContext so that, if the call suspends, the
                // resumption reaches state 2.
                this.state = 2;
                if (BuildersKt.withContext(mainDispatcher, failureTask, this) == suspended) {
                    return suspended;
                }
                return null;
            case 1:
                ResultKt.throwOnFailure(result);
                return null;
            case 2:
                ResultKt.throwOnFailure(result);
                return null;
            case 3:
                ResultKt.throwOnFailure(result);
                return null;
            default:
                throw new IllegalStateException(Ac.j("", ""));
        }
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Follows the suspend-lambda convention: a fresh copy runs from state 0, with Unit as the
        // initial result.
        return ((BitmapAlphaTask) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
