/*
 * Runs a matting step on a source bitmap as a coroutine body. It allocates an alpha-only mask the
 * same size as the source, lets MattingHelper fill it, stores the returned int in the shared
 * IntHolder and publishes the mask to ValueNormalizer.cachedBitmap. create copies the captured
 * fields into a new instance for each run, and invoke calls invokeSuspend directly, which finishes
 * without suspending.
 */
package unnamed;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import android.content.Context;
import android.graphics.Bitmap;

public final class AlphaMaskCoroutine2 extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Bitmap source;
    public final IntHolder resultHolder;
    public final Context context;

    public AlphaMaskCoroutine2(Bitmap source, IntHolder resultHolder, Context context,
                               Continuation continuation) {
        // Arity 2 matches Function2: the scope argument plus the continuation.
        super(2, continuation);
        this.source = source;
        this.resultHolder = resultHolder;
        this.context = context;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The incoming value is ignored; only the continuation differs from this instance.
        return new AlphaMaskCoroutine2(this.source, this.resultHolder, this.context, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        AlphaMaskCoroutine2 coroutine =
                (AlphaMaskCoroutine2) this.create(scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure carried in the resume result is rethrown before any bitmap work starts.
        ResultUtils.throwOnFailure(result);
        Bitmap cached = null;
        Bitmap bitmap = this.source;
        // ALPHA_8 keeps one alpha byte per pixel, and matching dimensions let mask pixels line up
        // with the source, so a 1080x1920 source gets a 1080x1920 mask.
        Bitmap mask = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ALPHA_8);
        int matting = MattingHelper.runMatting(this.context, bitmap, mask);
        this.resultHolder.iValue = matting;
        if (BitmapUtils.isUsable(mask)) {
            cached = mask;
        }

        // Written on every run, so a mask that fails the usability check replaces any earlier
        // cached bitmap with null.
        ValueNormalizer.cachedBitmap = cached;
        return Unit.INSTANCE;
    }
}
