/*
 * Builds a one-byte-per-pixel mask the size of a source bitmap and fills it through
 * MattingHelper.runMatting with the fragment's appContext, inside a coroutine body. create copies
 * the captured fragment and bitmap into a new instance and keeps the scope in L$0. invoke runs
 * create and then invokeSuspend. The body returns the mask, or null when matting reports a nonzero
 * code or the mask fails BitmapUtils.isValid.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;

import android.graphics.Bitmap;

public final class AlphaMaskCoroutine
extends SuspendLambda
implements Function2<Object, Object, Object> {
    public Object L$0;
    public final BlurEditFragment this$0;
    public final Bitmap val$origin;

    public AlphaMaskCoroutine(Continuation continuation, BlurEditFragment blurEditFragment, Bitmap bitmap) {
        super(2, continuation);
        this.this$0 = blurEditFragment;
        this.val$origin = bitmap;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        AlphaMaskCoroutine alphaMaskCoroutine = new AlphaMaskCoroutine(continuation, this.this$0, this.val$origin);
        alphaMaskCoroutine.L$0 = value;
        return alphaMaskCoroutine;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((AlphaMaskCoroutine) this.create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultUtils.throwOnFailure(result);
        Bitmap origin = this.val$origin;
        BlurEditFragment fragment = this.this$0;
        Object fallback = null;
        Object maskResult;
        try {
            // ALPHA_8 stores one byte per pixel, so a 1000x800 origin gives an 800000-byte mask.
            Bitmap maskBitmap = Bitmap.createBitmap(origin.getWidth(), origin.getHeight(), Bitmap.Config.ALPHA_8);
            maskResult = maskBitmap;
            // Any nonzero status from matting counts as failure, as does a mask that
            // BitmapUtils.isValid rejects; either way the caller gets null.
            if (MattingHelper.runMatting(fragment.appContext, origin, maskBitmap) != 0 || !BitmapUtils.isValid(maskBitmap)) {
                maskResult = null;
            }
        }
        catch (Throwable throwable) {
            maskResult = ResultUtils.createFailure(throwable);
        }
        // A kotlin.Result.Failure value, as built from a thrown error, is replaced by the null
        // fallback, so callers only ever see a mask or null.
        return !(maskResult instanceof kotlin.Result.Failure) ? maskResult : fallback;
    }
}
